/*
 * Holds one delivery header record as plain mutable data: an integer code, a message and a single
 * GetOutListResponse, which in turn carries a list of OutDetailResponse lines. No method computes
 * or checks anything. Each getter returns its field as stored and each setter replaces it, so any
 * call order works and unset fields keep their defaults. The nested classes are static, so each
 * can be created on its own and linked through setResult and setDeliverDetailList.
 */
package com.talveren.server.response;

import java.util.List;

public class WrapperGetOutListResponse {
    /**
     * Primitive int, so it reads 0 until setCode runs, unlike the boxed fields of the nested
     * records, which read null.
     */
    private int code;
    private String message;
    /**
     * Holds one record rather than a collection, and stays null until setResult is called.
     */
    private GetOutListResponse result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GetOutListResponse getResult() {
        return result;
    }

    public void setResult(GetOutListResponse result) {
        this.result = result;
    }

    /**
     * Header fields of one delivery together with its detail lines. Field declarations are
     * interleaved with the accessors, so look below the getters for each field's type.
     */
    public static class GetOutListResponse{
        /**
         * Quantities here are boxed Integer and may be null, so assigning
         * getActualDeliverQuantity() or getPreDeliverQuantity() to an int throws
         * NullPointerException when unset; the detail lines keep the same quantities as String
         * instead.
         */
        private Integer actualDeliverQuantity;
        /**
         * Dates are kept as raw strings; no parsing or format check happens here.
         */
        private String createDate;
        private String creator;
        private String deliverCarNo;

        public Integer getActualDeliverQuantity() {
            return actualDeliverQuantity;
        }

        public void setActualDeliverQuantity(Integer actualDeliverQuantity) {
            this.actualDeliverQuantity = actualDeliverQuantity;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        private String consignee;

        public String getDeliverId() {
            return deliverId;
        }

        public void setDeliverId(String deliverId) {
            this.deliverId = deliverId;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it are seen
         * by this record; null until setDeliverDetailList runs.
         */
        public List<OutDetailResponse> getDeliverDetailList() {
            return deliverDetailList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * up here too.
         */
        public void setDeliverDetailList(List<OutDetailResponse> deliverDetailList) {
            this.deliverDetailList = deliverDetailList;
        }

        private String consigneeIdCardNo;
        private String consigneePhone;
        private String deliverId;
        private List<OutDetailResponse> deliverDetailList;

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        private String deliverNo;
        /**
         * Integer status with no range check; setDeliverOrderStatus accepts any value, null
         * included.
         */
        private Integer deliverOrderStatus;

        public String getDeliverWareName() {
            return deliverWareName;
        }

        public void setDeliverWareName(String deliverWareName) {
            this.deliverWareName = deliverWareName;
        }

        private String deliverWareName;

        public String getEntryWareName() {
            return entryWareName;
        }

        public void setEntryWareName(String entryWareName) {
            this.entryWareName = entryWareName;
        }

        private String entryWareName;
        private Integer preDeliverQuantity;

        private String deliverDate;
        /**
         * The getter and setter repeat this exact spelling, so renaming means changing field,
         * getter and setter together.
         */
        private String deliverOpterator;

        public String getDeliverCarNo() {
            return deliverCarNo;
        }

        public void setDeliverCarNo(String deliverCarNo) {
            this.deliverCarNo = deliverCarNo;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeIdCardNo() {
            return consigneeIdCardNo;
        }

        public void setConsigneeIdCardNo(String consigneeIdCardNo) {
            this.consigneeIdCardNo = consigneeIdCardNo;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public Integer getDeliverOrderStatus() {
            return deliverOrderStatus;
        }

        public void setDeliverOrderStatus(Integer deliverOrderStatus) {
            this.deliverOrderStatus = deliverOrderStatus;
        }

        public Integer getPreDeliverQuantity() {
            return preDeliverQuantity;
        }

        public void setPreDeliverQuantity(Integer preDeliverQuantity) {
            this.preDeliverQuantity = preDeliverQuantity;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getDeliverOpterator() {
            return deliverOpterator;
        }

        public void setDeliverOpterator(String deliverOpterator) {
            this.deliverOpterator = deliverOpterator;
        }

        /**
         * One line of a delivery. Every field is a String, the two quantities included, so callers
         * must parse them themselves; for example, Integer.parseInt on "12" gives 12, while null
         * or non-numeric text throws NumberFormatException.
         */
        public static class OutDetailResponse{
            private String actualDeliverQuantity;
            private String barcodeHeader;
            private String customItemCode;
            private String customItemName;
            /**
             * deliverNo, deliverWareName and entryWareName repeat fields of the enclosing header,
             * and nothing here keeps the two copies in step.
             */
            private String deliverNo;
            private String deliverWareName;
            private String entryWareName;
            private String itemCode;
            private String itemName;
            private String preDeliverQuantity;
            private String status;
            /**
             * Kept as a String like the header's deliverId, with no relation between them
             * enforced.
             */
            private String deliverDetailId;

            public String getActualDeliverQuantity() {
                return actualDeliverQuantity;
            }

            public void setActualDeliverQuantity(String actualDeliverQuantity) {
                this.actualDeliverQuantity = actualDeliverQuantity;
            }

            public String getBarcodeHeader() {
                return barcodeHeader;
            }

            public void setBarcodeHeader(String barcodeHeader) {
                this.barcodeHeader = barcodeHeader;
            }

            public String getCustomItemCode() {
                return customItemCode;
            }

            public void setCustomItemCode(String customItemCode) {
                this.customItemCode = customItemCode;
            }

            public String getCustomItemName() {
                return customItemName;
            }

            public void setCustomItemName(String customItemName) {
                this.customItemName = customItemName;
            }

            public String getDeliverNo() {
                return deliverNo;
            }

            public void setDeliverNo(String deliverNo) {
                this.deliverNo = deliverNo;
            }

            public String getDeliverWareName() {
                return deliverWareName;
            }

            public void setDeliverWareName(String deliverWareName) {
                this.deliverWareName = deliverWareName;
            }

            public String getEntryWareName() {
                return entryWareName;
            }

            public void setEntryWareName(String entryWareName) {
                this.entryWareName = entryWareName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getPreDeliverQuantity() {
                return preDeliverQuantity;
            }

            public void setPreDeliverQuantity(String preDeliverQuantity) {
                this.preDeliverQuantity = preDeliverQuantity;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDeliverDetailId() {
                return deliverDetailId;
            }

            public void setDeliverDetailId(String deliverDetailId) {
                this.deliverDetailId = deliverDetailId;
            }
        }
    }


}
