/*
 * Wraps a PostEntity and copies its post id into post_id at construction, so the entity passed in
 * must not be null.
 */
package com.dorlato.yolo.model;

import com.dorlato.yolo.data.entity.PostEntity;

public class DeletePostModel {

    public String getPost_id() {
        return post_id;
    }

    String post_id;

    public PostEntity getPostEntity() {
        return postEntity;
    }

    PostEntity postEntity;

    public DeletePostModel(PostEntity postEntity) {
        this.postEntity = postEntity;
        this.post_id=postEntity.getPostId();
    }
}
