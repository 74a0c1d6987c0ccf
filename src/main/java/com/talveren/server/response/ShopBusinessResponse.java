/*
 * One sales-curve point persisted by xUtils; every part is text, so callers parse the year, month,
 * day and price themselves.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 销售曲线上的一个点：某年某月（按周查询时到日）的成交额（xUtils 表 shopbusinessresponse）。
 */
@Table(name = "shopbusinessresponse")
public class ShopBusinessResponse {
    private String year;
    private String month;
    private String day;
    /** 成交额，数字文本 */
    private String price;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }
}
