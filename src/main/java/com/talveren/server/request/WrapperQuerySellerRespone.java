/*
 * Carries a paged order-query reply as three levels of plain data. The outer object holds a
 * message, an int code and one Result. Result holds paging numbers and a list of Records, and each
 * Records holds order and shop fields plus a list of ItemInfoList lines. Values enter only through
 * setters or the outer constructor and leave through getters, and nothing is checked or derived
 * anywhere. The three nested types are inner (non-static) classes, so every instance is bound to
 * an outer WrapperQuerySellerRespone.
 */
package com.talveren.server.request;

import java.util.List;

/**
 * 订单查询client service 返回封装
 */
public class WrapperQuerySellerRespone {
    /***
     * 提示消息
     */
    private String message;
    /***
     * 返回数据对象
     */
    private Result result;
    /***
     * 状态code
     */
    private int code;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * This is the only constructor, so callers must supply all three values at once; there is no
     * no-arg form. result may be passed as null, and getResult then returns null until setResult
     * is called.
     */
    public WrapperQuerySellerRespone(String message, Result result, int code) {
        this.message = message;
        this.result = result;
        this.code = code;
    }

    /**
     * As an inner class, a Result can only be created through an outer instance, as in wrapper.new
     * Result(), and it keeps a hidden reference to that instance. Its paging numbers are
     * independent fields. Setting totalCount to 45 and rows to 10 leaves totalPage at 0 until
     * setTotalPage(5) is called, and likewise nothing derives nextPage or previewPage from page.
     */
    public class Result {
        /**
         * Null until setRecords runs. The list is stored by reference, so later changes the caller
         * makes to it are visible through getRecords.
         */
        private List<Records> records;
        private int rows;
        private int page;
        private int pageCode;
        private int totalCount;
        private int pageOffset;
        private int startPageIndex;
        private int endPageIndex;
        private int previewPage;
        private int nextPage;
        private String funcName;
        private int totalPage;

        public void setEndPageIndex(int endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public int getEndPageIndex() {
            return endPageIndex;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }

        public String getFuncName() {
            return funcName;
        }

        public void setStartPageIndex(int startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        public int getStartPageIndex() {
            return startPageIndex;
        }

        public void setPreviewPage(int previewPage) {
            this.previewPage = previewPage;
        }

        public int getPreviewPage() {
            return previewPage;
        }

        public void setPageOffset(int pageOffset) {
            this.pageOffset = pageOffset;
        }

        public int getPageOffset() {
            return pageOffset;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setPageCode(int pageCode) {
            this.pageCode = pageCode;
        }

        public int getPageCode() {
            return pageCode;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getRows() {
            return rows;
        }
    }

    /**
     * Also an inner class, so it is created through an outer instance such as wrapper.new
     * Records(); each one is one element of Result.records.
     */
    public class Records {
        private String orderId;
        /**
         * paymentPrice is kept as text while the line prices in ItemInfoList are float, so
         * comparing or summing them needs an explicit parse first; no conversion happens here.
         */
        private String paymentPrice;
        /**
         * Each element is one ItemInfoList object; the list is stored and returned by reference
         * and stays null until set.
         */
        private List<ItemInfoList> itemInfoList;
        /**
         * refund is a plain int with no range check, so any value passed to setRefund is kept.
         */
        private int refund;
        private String shopId;
        private String shopName;

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public int getRefund() {
            return refund;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setItemInfoList(List<ItemInfoList> itemInfoList) {
            this.itemInfoList = itemInfoList;
        }

        public List<ItemInfoList> getItemInfoList() {
            return itemInfoList;
        }

        public void setPaymentPrice(String paymentPrice) {
            this.paymentPrice = paymentPrice;
        }

        public String getPaymentPrice() {
            return paymentPrice;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /**
     * Inner class like the others; each instance holds the fields of one element of a Records
     * itemInfoList, with ids, names and picture URLs as text and quantity and prices as numbers.
     */
    public class ItemInfoList {
        private String orderItmeId;
        private String deliverGoods;
        private int num;
        private String itemName;
        /**
         * payPrice, num and payPriceTotal are stored independently. With num 3 and payPrice 2.5,
         * payPriceTotal stays 0.0 until setPayPriceTotal(7.5) is called, since nothing multiplies
         * them. As floats they are binary approximations, so an amount like 0.1 is not held
         * exactly.
         */
        private float payPrice;
        private String skuPicUrl;
        private String skuId;
        /**
         * state and deliverGoods are free text; no set of allowed values is checked.
         */
        private String state;
        private float payPriceTotal;
        private String itemId;
        private String itemPicUrl;
        /**
         * extnServiceType is a raw int: setExtnServiceType accepts any value, and an unset field
         * reads 0.
         */
        private int extnServiceType;

        public void setOrderItmeId(String orderItmeId) {
            this.orderItmeId = orderItmeId;
        }

        public String getOrderItmeId() {
            return orderItmeId;
        }

        public void setDeliverGoods(String deliverGoods) {
            this.deliverGoods = deliverGoods;
        }

        public String getDeliverGoods() {
            return deliverGoods;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setSkuPicUrl(String skuPicUrl) {
            this.skuPicUrl = skuPicUrl;
        }

        public String getSkuPicUrl() {
            return skuPicUrl;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setPayPriceTotal(float payPriceTotal) {
            this.payPriceTotal = payPriceTotal;
        }

        public float getPayPriceTotal() {
            return payPriceTotal;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemPicUrl(String itemPicUrl) {
            this.itemPicUrl = itemPicUrl;
        }

        public String getItemPicUrl() {
            return itemPicUrl;
        }

        public void setExtnServiceType(int extnServiceType) {
            this.extnServiceType = extnServiceType;
        }

        public int getExtnServiceType() {
            return extnServiceType;
        }
    }
}
