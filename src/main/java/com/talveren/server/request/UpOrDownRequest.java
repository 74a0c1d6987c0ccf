package com.talveren.server.request;

/**
 * Body of shopCategory/UpOrDown: shows ("SHOW") or hides ("DOWN") the shop category id on the
 * shop home page.
 */
public class UpOrDownRequest {

    private Integer id;
    private String type;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
