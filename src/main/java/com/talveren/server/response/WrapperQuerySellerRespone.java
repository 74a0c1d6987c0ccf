/*
 * Models a paged seller order query response: a message, a Result and a status code. Result holds
 * int pagination fields and a list of Records. Each Records entry is one order with shop data and
 * a list of ItemInfoList entries, one per order item. The three nested classes are non-static
 * inner classes, so each instance needs an enclosing WrapperQuerySellerRespone, created as
 * outer.new Result(). The only constructor takes all three top-level values.
 */
package com.talveren.server.response;

import java.util.List;

public class WrapperQuerySellerRespone {

    private String message;
    private Result result;
    /**
     * code is a primitive int, so it reads 0 when never set.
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
     * Stores the arguments directly, with no null check on result. Because this constructor is
     * declared, Java generates no no-argument constructor, so any code that creates an instance
     * must pass all three values.
     */
    public WrapperQuerySellerRespone(String message, Result result, int code) {
        this.message = message;
        this.result = result;
        this.code = code;
    }

    /**
     * One order in the result page: order id, payment price text, a refund flag as an int, shop id
     * and name, and the order's items.
     */
    public class Records{
        private List<ItemInfoList> itemInfoList;
        private String orderId;
        private String paymentPrice;
        /**
         * refund is a primitive int and reads 0 when not supplied.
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
     * Despite the name, each instance holds a single order item. The list is the
     * List<ItemInfoList> held by Records.
     */
    public class ItemInfoList{
        private String deliverGoods;
        private int extnServiceType;
        private String itemId;
        private String itemName;
        private String itemPicUrl;
        private int num;
        /**
         * The spelling orderItmeId carries into getOrderItmeId and setOrderItmeId, so the bean
         * property keeps that spelling too.
         */
        private String orderItmeId;
        /**
         * Prices are floats here, unlike the String prices in OrderInfoItem. A float cannot hold
         * most decimal amounts exactly; 0.1f is stored as about 0.10000000149.
         */
        private float payPrice;
        private float payPriceTotal;
        /**
         * skuId is a String here, but an int in OrderInfoItem.
         */
        private String skuId;
        private String skuPicUrl;
        /**
         * state is text here, but a primitive int in OrderInfoItem.
         */
        private String state;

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

    /**
     * Pagination metadata plus the order records. Every numeric field is a primitive int that
     * reads 0 when unset, unlike the nullable Integer fields in PagerGetOutListResponse. pageCode
     * is an int here but a String there.
     */
    public class Result{
        private int rows;
        private int endPageIndex;
        private int nextPage;
        private String funcName;
        private int previewPage;
        private int startPageIndex;
        private int pageOffset;
        /**
         * The records list is stored by reference, is null when unset, and may be shared with the
         * caller that set it.
         */
        private List<Records> records;
        private int page;
        private int totalCount;
        private int totalPage;
        private int pageCode;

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


}
