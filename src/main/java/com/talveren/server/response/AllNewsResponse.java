/*
 * Holds an id, a type, wmContext text, a wmCreated time string, from and to user names and a
 * wmRead int as plain fields, moved only through setters and getters.
 */
package com.talveren.server.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that id, and data serialized before the change no longer reads back.
 */
public class AllNewsResponse implements Serializable {
    private int id;
    private int type;
    private String wmContext;
    private String wmCreated;
    private String wmFromUsername;
    private int wmRead;
    private String wmToUsername;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWmContext(String wmContext) {
        this.wmContext = wmContext;
    }

    public String getWmContext() {
        return wmContext;
    }

    public void setWmCreated(String wmCreated) {
        this.wmCreated = wmCreated;
    }

    public String getWmCreated() {
        return wmCreated;
    }

    public void setWmFromUsername(String wmFromUsername) {
        this.wmFromUsername = wmFromUsername;
    }

    public String getWmFromUsername() {
        return wmFromUsername;
    }

    public void setWmRead(int wmRead) {
        this.wmRead = wmRead;
    }

    public int getWmRead() {
        return wmRead;
    }

    public void setWmToUsername(String wmToUsername) {
        this.wmToUsername = wmToUsername;
    }

    public String getWmToUsername() {
        return wmToUsername;
    }
}
