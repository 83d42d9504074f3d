package com.dorlato.yolo.model;

/**
 * Body of user_relationship. status is the Status name, e.g. "follow" or "block".
 */
public class UserStatus {
    String user_id;
    String status;

    public UserStatus(String user_id, Status status) {
        this.user_id = user_id;
        this.status = status.toString();
    }

    public String getUser_id() {
        return user_id;
    }

    public String getStatus() {
        return status;
    }

    public enum Status {
        follow, following, unfollow, block, unblock
    }
}
