package com.talveren.server.request;

/**
 * Query of userAddress/addressList (sent through postWidthParameter): the member whose receiving
 * addresses are listed.
 */
public class AddressListRequest {

    private long userId;

    public AddressListRequest(long userId) {
        this.userId = userId;
    }
}
