/*
 * Callbacks a comment screen implements so its presenter can push the comment list and post
 * details, and pass on a reply tap with the chosen comment.
 */
package com.dorlato.yolo.ui.home.view;

import com.dorlato.yolo.data.entity.CommentEntity;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface CommentView extends RootView {
    void updateCommentList(List<CommentEntity> result);
    void updatePostDetails(PostEntity postEntity);
    void onClickReplay(CommentEntity mCommentEntity);

}
