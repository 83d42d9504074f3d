/*
 * Holds one user id, given at construction and read through getUserId.
 */
package com.dorlato.yolo.model.ottbus;

public class ProfileUpdateRequest {
    String userId;

    public ProfileUpdateRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
