/*
 * Carries a delivery out-of-warehouse request: the scanned pick-up parameter list, the operator
 * and the warehouse code. The three-argument constructor fills every field at once. The empty
 * constructor leaves all three null until the setters are called.
 */
package com.talveren.server.request;

/**
 * 配送出库Request
 */
public class PutOutRequest {
    /**
     * The type is not imported, so it must be declared in this same package.
     */
    private DeliverAppScanPickUpParamList deliverAppScanPickUpParamList;

    private String operator;

    private String warehouseCode;

    public DeliverAppScanPickUpParamList getDeliverAppScanPickUpParamList() {
        return deliverAppScanPickUpParamList;
    }

    public void setDeliverAppScanPickUpParamList(DeliverAppScanPickUpParamList deliverAppScanPickUpParamList) {
        this.deliverAppScanPickUpParamList = deliverAppScanPickUpParamList;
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

    /**
     * The arguments follow the field declaration order.
     */
    public PutOutRequest(DeliverAppScanPickUpParamList deliverAppScanPickUpParamList, String operator, String warehouseCode) {
        this.deliverAppScanPickUpParamList = deliverAppScanPickUpParamList;
        this.operator = operator;
        this.warehouseCode = warehouseCode;
    }

    public PutOutRequest() {

    }
}
