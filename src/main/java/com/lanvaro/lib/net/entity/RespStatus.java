package com.lanvaro.lib.net.entity;

/**
 * The server's envelope around every answer. status 200 means success; otherwise message says why
 * and content may be null.
 */
public class RespStatus<T> {

    private int status;

    private String message;

    private T content;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
