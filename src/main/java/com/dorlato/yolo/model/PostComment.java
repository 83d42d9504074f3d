/*
 * Holds a post id and comment text, plus an optional parent id; the two-argument constructor
 * leaves parent_id null.
 */
package com.dorlato.yolo.model;

public class PostComment {

    String post_id;

    public PostComment(String post_id, String comment) {
        this.post_id = post_id;
        this.comment = comment;
    }

    public PostComment(String post_id, String comment, String parent_id) {
        this.post_id = post_id;
        this.comment = comment;
        this.parent_id = parent_id;
    }

    String comment;
    String parent_id;
}
