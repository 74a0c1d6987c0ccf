package com.talveren.server.request;

/**
 * Query of userAddress/delAddress (sent through postWidthParameter): the address to delete.
 */
public class DelAddressRequest {

    private int addressId;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
