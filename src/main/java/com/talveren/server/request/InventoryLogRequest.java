package com.talveren.server.request;

/**
 * Body of cloudWare/inventoryLogs: one page of the stock movements of one item code.
 */
public class InventoryLogRequest {

    /** Item code. */
    private String item;
    private Integer pageNumber;
    private Integer pageSize;

    public void setItem(String item) {
        this.item = item;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
