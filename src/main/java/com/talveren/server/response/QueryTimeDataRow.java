/*
 * Holds one row of figures, each also kept as a String. Most are a typed Integer or Double with a
 * String partner, while unitPrice and unitPriceStr are both Strings; dealDate, month and year are
 * plain text. No method converts a value to its String partner, so each pair agrees only if the
 * caller sets both.
 */
package com.talveren.server.response;

public class QueryTimeDataRow {
    private Integer buyPersonNum;
    private String buyPersonNumStr;
    /**
     * dealDate, month and year are free text. Nothing here parses them or keeps year and month
     * consistent with dealDate.
     */
    private String dealDate;
    private String month;
    private Integer orderNum;
    private String orderNumStr;
    private Double payConversion;
    private String payConversionStr;
    private Integer payGoodsNum;
    private String payGoodsNumStr;
    private Double payPriceTotal;
    private String payPriceTotalStr;
    /**
     * Unlike payPriceTotal, which is a Double, this is a String, so no numeric handling of it
     * happens here.
     */
    private String unitPrice;
    private String unitPriceStr;
    private String year;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPayConversionStr() {
        return payConversionStr;
    }

    public void setPayConversionStr(String payConversionStr) {
        this.payConversionStr = payConversionStr;
    }

    /**
     * Returns int while the field is an Integer, so the value is auto-unboxed. If buyPersonNum is
     * null, because the setter was never called or was given null, this throws
     * NullPointerException instead of returning. The other wrapper-typed getters return the
     * wrapper and can yield null.
     */
    public int getBuyPersonNum() {
        return buyPersonNum;
    }

    public void setBuyPersonNum(Integer buyPersonNum) {
        this.buyPersonNum = buyPersonNum;
    }

    public Double getPayConversion() {
        return payConversion;
    }

    public void setPayConversion(Double payConversion) {
        this.payConversion = payConversion;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOrderNumStr() {
        return orderNumStr;
    }

    public void setOrderNumStr(String orderNumStr) {
        this.orderNumStr = orderNumStr;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public Integer getPayGoodsNum() {
        return payGoodsNum;
    }

    public void setPayGoodsNum(Integer payGoodsNum) {
        this.payGoodsNum = payGoodsNum;
    }

    public String getPayGoodsNumStr() {
        return payGoodsNumStr;
    }

    public void setPayGoodsNumStr(String payGoodsNumStr) {
        this.payGoodsNumStr = payGoodsNumStr;
    }

    public String getUnitPriceStr() {
        return unitPriceStr;
    }

    public void setUnitPriceStr(String unitPriceStr) {
        this.unitPriceStr = unitPriceStr;
    }

    /**
     * Returns the Double wrapper, so callers doing arithmetic must handle null first; unboxing a
     * null here throws NullPointerException at the caller.
     */
    public Double getPayPriceTotal() {
        return payPriceTotal;
    }

    public void setPayPriceTotal(Double payPriceTotal) {
        this.payPriceTotal = payPriceTotal;
    }

    public String getBuyPersonNumStr() {
        return buyPersonNumStr;
    }

    public void setBuyPersonNumStr(String buyPersonNumStr) {
        this.buyPersonNumStr = buyPersonNumStr;
    }

    public String getPayPriceTotalStr() {
        return payPriceTotalStr;
    }

    public void setPayPriceTotalStr(String payPriceTotalStr) {
        this.payPriceTotalStr = payPriceTotalStr;
    }
}
