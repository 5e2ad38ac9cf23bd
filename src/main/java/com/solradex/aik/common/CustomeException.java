package com.solradex.aik.common;

/**
 * A nonzero server code with its msg; unchecked so it passes through the response converter.
 */
public class CustomeException extends RuntimeException {

    private final int code;

    public CustomeException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
