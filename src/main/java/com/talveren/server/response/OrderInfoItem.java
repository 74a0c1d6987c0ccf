/*
 * Holds one order line as a mutable bean: its price, quantity, item and SKU identity, refund and
 * delivery status, and an optional nested dispatch-work record. Every member is a plain field with
 * a getter and setter, with no validation and no derived values, so whatever a caller or mapper
 * sets is returned unchanged. The wrapper-typed fields (refundStatus, extnServiceType) can be null
 * to show a value is absent, while the primitive int fields read 0 when never set. The nested
 * OrderDispatchWorkBean is held by reference and stays null until setOrderDispatchWork is called.
 */
package com.talveren.server.response;

public class OrderInfoItem {

    private long orderItemId;
    /**
     * Prices are kept as strings, so no arithmetic or rounding happens here. Nothing checks that
     * payPriceTotal equals payPrice times num: for num 3 and payPrice "10.00", a total of "30.00"
     * is present only if the producer set it.
     */
    private String payPrice;
    private String payPriceTotal;
    private int num;
    /**
     * This is an Integer, so a missing refund status stays null instead of 0. Unboxing it into an
     * int while it is null throws a NullPointerException.
     */
    private Integer refundStatus;
    /**
     * The snake-case field names carry into the accessors getDelivery_number and
     * getDelivery_company, so under JavaBeans naming the property names keep the underscore.
     * Renaming the field or its accessors changes the property name.
     */
    private String delivery_number;//快递号
    private String delivery_company;//快递公司代码
    private String itemId;
    private String itemName;
    /**
     * skuId is an int here, while itemId is a String, so the two identifiers need different
     * handling when compared or looked up.
     */
    private int skuId;
    private String skuPicUrl;
    private String attrs;
    private String sourceFind;
    private String sellerCategoryCode;
    /**
     * The primitive int defaults to 0 when never set, so a real state of 0 cannot be told apart
     * from an unset one.
     */
    private int state;
    private String deliveryStatus;
    private Integer extnServiceType;
    private OrderDispatchWorkBean orderDispatchWork;
    /**
     * The explicit false is the same as Java's default for boolean. The is-prefixed getter exposes
     * the property as "filghtOpen", with the spelling as written.
     */
    private boolean filghtOpen = false;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSkuPicUrl() {
        return skuPicUrl;
    }

    public void setSkuPicUrl(String skuPicUrl) {
        this.skuPicUrl = skuPicUrl;
    }


    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }


    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it show up in this item.
     */
    public OrderDispatchWorkBean getOrderDispatchWork() {
        return orderDispatchWork;
    }

    public void setOrderDispatchWork(OrderDispatchWorkBean orderDispatchWork) {
        this.orderDispatchWork = orderDispatchWork;
    }


    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getPayPriceTotal() {
        return payPriceTotal;
    }

    public void setPayPriceTotal(String payPriceTotal) {
        this.payPriceTotal = payPriceTotal;
    }

    public String getSellerCategoryCode() {
        return sellerCategoryCode;
    }

    public void setSellerCategoryCode(String sellerCategoryCode) {
        this.sellerCategoryCode = sellerCategoryCode;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getExtnServiceType() {
        return extnServiceType;
    }

    public void setExtnServiceType(Integer extnServiceType) {
        this.extnServiceType = extnServiceType;
    }

    public boolean isFilghtOpen() {
        return filghtOpen;
    }

    public void setFilghtOpen(boolean filghtOpen) {
        this.filghtOpen = filghtOpen;
    }
    public String getDelivery_number() {
        return delivery_number;
    }

    public void setDelivery_number(String delivery_number) {
        this.delivery_number = delivery_number;
    }
    public String getDelivery_company() {
        return delivery_company;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }
    public String getSourceFind() {
        return sourceFind;
    }

    public void setSourceFind(String sourceFind) {
        this.sourceFind = sourceFind;
    }


    /**
     * One dispatch-work record attached to an order item, stored as strings and untyped values
     * with no logic. Because the class is static, it can be created without an OrderInfoItem
     * instance.
     */
    public static class OrderDispatchWorkBean {

        private String id;
        private String parentbizorderid;
        private String bizorderid;
        /**
         * This orderItemId is a String, but the enclosing item's orderItemId is a long. Matching
         * the two needs a conversion such as Long.parseLong, which throws NumberFormatException on
         * non-numeric text.
         */
        private String orderItemId;
        private String status;
        /**
         * These fields are declared as Object, so any value type can be stored. Callers must check
         * the runtime type before casting.
         */
        private Object servicewdname;
        private Object servicewdno;
        private Object workerno;
        private Object workername;
        private Object workermobile;
        /**
         * The update time is kept as raw text; nothing here parses or validates it as a date.
         */
        private String updatetime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentbizorderid() {
            return parentbizorderid;
        }

        public void setParentbizorderid(String parentbizorderid) {
            this.parentbizorderid = parentbizorderid;
        }

        public String getBizorderid() {
            return bizorderid;
        }

        public void setBizorderid(String bizorderid) {
            this.bizorderid = bizorderid;
        }

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getServicewdname() {
            return servicewdname;
        }

        public void setServicewdname(Object servicewdname) {
            this.servicewdname = servicewdname;
        }

        public Object getServicewdno() {
            return servicewdno;
        }

        public void setServicewdno(Object servicewdno) {
            this.servicewdno = servicewdno;
        }

        public Object getWorkerno() {
            return workerno;
        }

        public void setWorkerno(Object workerno) {
            this.workerno = workerno;
        }

        public Object getWorkername() {
            return workername;
        }

        public void setWorkername(Object workername) {
            this.workername = workername;
        }

        public Object getWorkermobile() {
            return workermobile;
        }

        public void setWorkermobile(Object workermobile) {
            this.workermobile = workermobile;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

    }
}
