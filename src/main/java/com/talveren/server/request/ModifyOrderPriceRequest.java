/*
 * Holds four String values, set through setters or, except for itemId, through the three-argument
 * constructor; the empty constructor leaves all of them null.
 */
package com.talveren.server.request;

public class ModifyOrderPriceRequest {

    private String itemId;
    private String freights;
    private String prices;
    private String orderId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setFreights(String freights) {
        this.freights = freights;
    }

    public String getFreights() {
        return freights;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getPrices() {
        return prices;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public ModifyOrderPriceRequest() {

    }

    /**
     * itemId is not a parameter here and stays null until setItemId is called; freights and prices
     * are plain Strings that no method parses.
     */
    public ModifyOrderPriceRequest(String freights, String prices, String orderId) {
        this.freights = freights;
        this.prices = prices;
        this.orderId = orderId;
    }
}
