/*
 * Bundles a deliverId, an operator and a warehouseCode into one request object, filled either all
 * at once through the three-argument constructor or field by field through setters.
 */
package com.talveren.server.request;

public class confirmOutRequest {

    //    出货单号
    private String deliverId;
    private String operator;
    private String warehouseCode;

    public String getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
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

    public confirmOutRequest(String deliverId, String operator, String warehouseCode) {
        this.deliverId = deliverId;
        this.operator = operator;
        this.warehouseCode = warehouseCode;
    }

    /**
     * The no-arg form leaves all three fields null until their setters run, so code reading them
     * must allow for null.
     */
    public confirmOutRequest() {
    }
}
