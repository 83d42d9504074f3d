/*
 * Carries a page, a user id, a list type and a search text, all strings set once by the
 * constructor, with no getters.
 */
package com.dorlato.yolo.model;

public class FollowList {
    String page;

    public FollowList(String page, String user_id, String list_type, String search) {
        this.page = page;
        this.user_id = user_id;
        this.list_type = list_type;
        this.search = search;
    }

    String user_id;
    String list_type;
    String search;

}
