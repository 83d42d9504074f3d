/*
 * Holds a user id, a page and an is_tagged value, all strings set by the constructor.
 */
package com.dorlato.yolo.model;

public class UserPostList {

    String user_id;
    String page, is_tagged;

    public UserPostList(String user_id, String page, String is_tagged) {
        this.user_id = user_id;
        this.page = page;
        this.is_tagged = is_tagged;
    }
}
