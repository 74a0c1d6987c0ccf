package com.talveren.server.request;

/**
 * Query of productManager/getMasterDataDetail: the master-data record to load.
 */
public class GetMasterDataDetailRequest {

    private String masterDataId;

    public GetMasterDataDetailRequest(String masterDataId) {
        this.masterDataId = masterDataId;
    }
}
