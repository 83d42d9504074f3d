/*
 * Contract through which a presenter hands the screen a list of RecentActivityEntity records.
 */
package com.dorlato.yolo.ui.settings.view;

import com.dorlato.yolo.data.entity.RecentActivityEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface RecentActivityView extends RootView {
    public void setRecentActivityList(List<RecentActivityEntity> recentActivityEntity);
}
