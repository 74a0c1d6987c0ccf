package com.talveren.server.response;

/**
 * Pick-up data of an order item: the real courier and waybill, the pick-up point and the person
 * who picked it up.
 */
public class ItemDeliverySelfDTO {

    private String logisticsName;
    private String logisticsNo;
    private String shipnodeKey;
    private String shipnodeName;
    private String shipnodeAddress;
    private String name;
    private String mobile;

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getShipnodeKey() {
        return shipnodeKey;
    }

    public String getShipnodeName() {
        return shipnodeName;
    }

    public String getShipnodeAddress() {
        return shipnodeAddress;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
