/*
 * Holds one user id string, set by the constructor.
 */
package com.dorlato.yolo.model;

public class UserDetails {

    String user_id;

    public UserDetails(String user_id) {
        this.user_id = user_id;
    }
}
