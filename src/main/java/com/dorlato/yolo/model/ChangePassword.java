/*
 * Bundles an old and a new password passed to the constructor; the class has no accessors.
 */
package com.dorlato.yolo.model;

public class ChangePassword {
    String old_password;
    String new_password;

    public ChangePassword(String old_password, String new_password) {
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
