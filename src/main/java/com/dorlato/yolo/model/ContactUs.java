/*
 * Carries a name, email and message, all set by the constructor; the class has no accessors.
 */
package com.dorlato.yolo.model;

public class ContactUs {
    String name;
    String email;
    String message;

    public ContactUs(String name, String email, String message) {
        this.name = name;
        this.email = email;
        this.message = message;
    }
}
