package com.talveren.server.request;

/**
 * Body of cloudWare/putIn: picks a quantity of one inbound order line into stock (a negative
 * quantity takes a pick back).
 */
public class PutInRequest {

    private EntryScanParamList entryScanParamList;

    public EntryScanParamList getEntryScanParamList() {
        return entryScanParamList;
    }

    public void setEntryScanParamList(EntryScanParamList entryScanParamList) {
        this.entryScanParamList = entryScanParamList;
    }
}
