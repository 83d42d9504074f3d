package com.dorlato.yolo.exception;

/**
 * An app-side failure whose message is shown to the user as it is.
 */
public class ApplicationException extends RuntimeException {

    public ApplicationException(String message) {
        super(message);
    }
}
