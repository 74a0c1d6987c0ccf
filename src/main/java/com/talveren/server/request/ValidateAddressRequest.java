/*
 * Wraps a single town identifier String, set through either constructor or the setter; the no-arg
 * constructor leaves it null.
 */
package com.talveren.server.request;

public class ValidateAddressRequest {
    private String townId;

    public ValidateAddressRequest(String townId) {
        this.townId = townId;
    }

    public ValidateAddressRequest() {
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }
}
