/*
 * Screen contract that a presenter feeds with a fresh list of users to show.
 */
package com.dorlato.yolo.ui.user.view;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface FollowersView extends RootView {
    void updateFollowList(List<UserEntity> userEntities);
}
