package com.talveren.server.response;

/**
 * Reply envelope for calls whose result nobody reads: only the code and the message.
 */
public class Wrapper {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
