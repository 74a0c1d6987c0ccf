/*
 * Holds three String values, either built empty by the no-argument constructor and filled through
 * setters, or given all at once by the three-argument one.
 */
package com.talveren.server.request;

public class GetChildCategoryRequest {

    private String orderSort;
    //pageNo
    private String page;
    private String cid;

    public void setOrderSort(String orderSort) {
        this.orderSort = orderSort;
    }

    public String getOrderSort() {
        return orderSort;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    public GetChildCategoryRequest() {

    }

    public GetChildCategoryRequest(String orderSort, String page, String cid) {
        this.orderSort = orderSort;
        this.page = page;
        this.cid = cid;
    }
}
