package com.dorlato.yolo.model;

/**
 * Body of like_unlike and save_unsave: status is "1" to like/save and "0" to undo.
 */
public class PostSatus {
    String post_id;
    String status;

    public PostSatus(String post_id, String status) {
        this.post_id = post_id;
        this.status = status;
    }
}
