package com.dorlato.yolo.exception;

/**
 * The server refused a request; carries its message and response code.
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
