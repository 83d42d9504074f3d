package com.dorlato.yolo.exception;

/**
 * The server no longer accepts the session token (code -1), or the user logs out.
 */
public class AuthenticationException extends RuntimeException {

    public AuthenticationException() {
        super("Session expired");
    }
}
