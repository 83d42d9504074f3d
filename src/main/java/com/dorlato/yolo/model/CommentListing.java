/*
 * Pairs a page with a post id, both strings fixed at construction.
 */
package com.dorlato.yolo.model;

public class CommentListing {
    String page,post_id;

    public CommentListing(String page, String post_id) {
        this.page = page;
        this.post_id = post_id;
    }
}
