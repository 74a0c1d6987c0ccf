/*
 * Bundles an entryId, an operator and a warehouseCode into one request object, filled either all
 * at once through the three-argument constructor or field by field through setters.
 */
package com.talveren.server.request;

public class confirmInRequest {

    //    入库单号
    private String entryId;
    private String operator;
    private String warehouseCode;

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public confirmInRequest(String entryId, String operator, String warehouseCode) {
        this.entryId = entryId;
        this.operator = operator;
        this.warehouseCode = warehouseCode;
    }

    /**
     * The no-arg form leaves all three fields null until their setters run, so code reading them
     * must allow for null.
     */
    public confirmInRequest() {
    }
}
