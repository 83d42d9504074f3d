/*
 * Carries one post together with a PostType of UPDATE, DELETE or REMOVE_SAVE, so code receiving
 * this model can tell what to do with the post it holds.
 */
package com.dorlato.yolo.busmodel;

import com.dorlato.yolo.data.entity.PostEntity;

public class UpdatePostBusModel {
    PostEntity postEntity;
    PostType postType;

    public UpdatePostBusModel(PostEntity postEntity, PostType postType) {
        this.postEntity = postEntity;
        this.postType = postType;
    }

    public PostEntity getPostEntity() {
        return postEntity;
    }

    public PostType getPostType() {
        return postType;
    }

    public enum PostType {
        UPDATE, DELETE, REMOVE_SAVE
    }
}
