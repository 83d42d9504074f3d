/*
 * Contract through which a presenter replaces the list of UserEntity rows the screen shows.
 */
package com.dorlato.yolo.ui.settings.view;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface BlockView extends RootView {
    public void updateBlockUserList(List<UserEntity> userEntities);
}
