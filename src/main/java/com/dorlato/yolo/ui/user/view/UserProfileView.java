/*
 * Screen contract that receives one user's details to display.
 */
package com.dorlato.yolo.ui.user.view;

import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.ui.base.RootView;

public interface UserProfileView extends RootView {
    void updateUserProfileDetails(UserEntity userEntity);
}
