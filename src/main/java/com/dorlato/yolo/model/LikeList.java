/*
 * Holds a page and a post id; the constructor takes the page first, then the post id.
 */
package com.dorlato.yolo.model;

public class LikeList {

    String post_id;
    String page;

    public LikeList(String page,String post_id) {
        this.post_id = post_id;
        this.page = page;
    }
}
