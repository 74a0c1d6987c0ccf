/*
 * Carries one page of QueryTimeDataRow results together with paging numbers, all stored and
 * returned by plain accessors with no arithmetic between them. Each numeric field is an Integer,
 * so each can be null when unset. Nothing here checks that pages, startRow, endRow or size agree
 * with rows.
 */
package com.talveren.server.response;

import java.util.List;

public class QueryTimeDataResult {
    private Integer endRow;
    private Integer pageNum;
    private Integer pageSize;
    private Integer pages;
    private List<QueryTimeDataRow> rows;
    private Integer size;
    private Integer startRow;
    /**
     * total is a String while the other counts are Integers. It is returned exactly as set, with
     * no parsing into a number.
     */
    private String total;

    public void setTotal(String total){
        this.total = total;
    }
    public String getTotal(){
        return this.total;
    }
    public void setEndRow(Integer endRow){
        this.endRow = endRow;
    }
    public Integer getEndRow(){
        return this.endRow;
    }
    public void setStartRow(Integer startRow){
        this.startRow = startRow;
    }
    public Integer getStartRow(){
        return this.startRow;
    }
    public void setPages(Integer pages){
        this.pages = pages;
    }
    public Integer getPages(){
        return this.pages;
    }
    public void setPageSize(Integer pageSize){
        this.pageSize = pageSize;
    }
    public Integer getPageSize(){
        return this.pageSize;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show through getRows.
     */
    public void setRows(List<QueryTimeDataRow> rows){
        this.rows = rows;
    }
    public List<QueryTimeDataRow> getRows(){
        return this.rows;
    }
    public void setPageNum(Integer pageNum){
        this.pageNum = pageNum;
    }
    public Integer getPageNum(){
        return this.pageNum;
    }
    public void setSize(Integer size){
        this.size = size;
    }
    public Integer getSize(){
        return this.size;
    }
}
