package com.talveren.server.request;

/**
 * Body of cloudWare/putInList: one page of a warehouse's inbound orders, filtered by order number,
 * create-date and inbound-date ranges and status. A filter left null is not sent.
 */
public class GetInListRequest {

    private Integer page;
    private String entryWarehouseCode;
    private String entryNo;
    private String createDateStart;
    private String createDateEnd;
    private String entryDateStart;
    private String entryDateEnd;
    private Integer status;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setEntryWarehouseCode(String entryWarehouseCode) {
        this.entryWarehouseCode = entryWarehouseCode;
    }

    public void setEntryNo(String entryNo) {
        this.entryNo = entryNo;
    }

    public void setCreateDateStart(String createDateStart) {
        this.createDateStart = createDateStart;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public void setEntryDateStart(String entryDateStart) {
        this.entryDateStart = entryDateStart;
    }

    public void setEntryDateEnd(String entryDateEnd) {
        this.entryDateEnd = entryDateEnd;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
