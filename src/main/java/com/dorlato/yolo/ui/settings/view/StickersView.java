/*
 * Contract letting a presenter replace the StickerEntity list and raise an alert from a title and
 * a message string resource.
 */
package com.dorlato.yolo.ui.settings.view;

import android.support.annotation.StringRes;

import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface StickersView extends RootView {
    public void updateLikeList(List<StickerEntity> stickers);
    public void showAlertMessage(@StringRes int title, @StringRes int message);
}
