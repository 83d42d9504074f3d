/*
 * Holds one email string, set by the constructor and not changed afterwards.
 */
package com.dorlato.yolo.model;

public class ForgotPassword {
    String email;

    public ForgotPassword(String email) {
        this.email = email;
    }
}
