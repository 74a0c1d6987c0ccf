/*
 * Filled through setters only. A caller sets either the day pair or the year-and-month pair, and
 * the other pair stays null. Every value, counts included, is carried as a string.
 */
package com.talveren.server.request;

/**
 * 经营数据查询条件：按日统计时用 dayNum 与 endDate（yyyy-MM-dd），按月统计时用 year 与 month。
 */
public class QueryTimeDataRequest {
    private String year;
    private String month;
    /** 统计天数，例如 "7" */
    private String dayNum;
    /** 统计截止日，yyyy-MM-dd */
    private String endDate;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
