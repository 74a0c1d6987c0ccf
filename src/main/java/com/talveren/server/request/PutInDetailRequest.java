package com.talveren.server.request;

/**
 * Query of cloudWare/putInDetail (sent through postWidthParameter): the inbound order number.
 */
public class PutInDetailRequest {

    private String entryNo;

    public PutInDetailRequest(String entryNo) {
        this.entryNo = entryNo;
    }
}
