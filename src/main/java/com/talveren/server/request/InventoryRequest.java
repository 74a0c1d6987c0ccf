package com.talveren.server.request;

/**
 * Body of cloudWare/getInventoryList: one page of warehouse stock, filtered by barcode header,
 * item code and item name. A filter left null is not sent.
 */
public class InventoryRequest {

    private Integer pageNumber;
    private String barcodeHeader;
    private String itemCode;
    private String itemName;

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setBarcodeHeader(String barcodeHeader) {
        this.barcodeHeader = barcodeHeader;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
