/*
 * Screen callback through which a refreshed list of search entities is delivered as the user list.
 */
package com.dorlato.yolo.ui.post.view;

import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface CreatePostView extends RootView {

  void updateUserList(List<SearchEntity> userList);
}
