// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): DatabaseError.
// The in-memory tree has no rules and no server, so it never cancels a listener and never makes one.
package com.google.firebase.database;

public final class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
