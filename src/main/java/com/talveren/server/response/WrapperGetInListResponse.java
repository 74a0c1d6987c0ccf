/*
 * Models the inbound-order detail reply as read-only nested holders: the envelope wraps one
 * GetInListResponse, which carries the order header and a list of InDetailResponse lines. Order
 * totals are typed Integer while line quantities are strings, so comparing the two needs parsing.
 * No setters exist, so unset fields read as 0 for code and null for the rest.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope of cloudWare/putInDetail: one inbound order with its lines.
 */
public class WrapperGetInListResponse {

    private int code;
    private String message;
    private GetInListResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public GetInListResponse getResult() {
        return result;
    }

    /**
     * One inbound order: status (0 to 6, an index into the inbound state labels), delivery and
     * receiver data, dates, people, quantities and lines. Line quantities are text.
     */
    public static class GetInListResponse {

        private String entryId;
        /**
         * Integer, so a reply without a status gives null. Using it as an index into the state
         * labels needs a null check and a 0 to 6 range check, or unboxing and array access throw.
         */
        private Integer status;
        /**
         * Kept as spelled, like receiveMobilePhoen. If the reply is bound by field name, renaming
         * either field stops it from being filled.
         */
        private String entryOpterator;
        private String receiveName;
        private String receiveMobilePhoen;
        private String deliverCarNo;
        private String entryWareName;
        /**
         * Both dates stay as the text the reply sent; no format is checked or applied here.
         */
        private String createDate;
        private String entryDate;
        private String creator;
        /**
         * Order-level totals, typed Integer, so either reads null when absent. The line quantities
         * below are text instead.
         */
        private Integer actualEntryQuantity;
        private Integer preEntryQuantity;
        /**
         * Null if the reply held no lines, so check it before iterating.
         */
        private List<InDetailResponse> entryDetailDtoList;

        public String getEntryId() {
            return entryId;
        }

        public Integer getStatus() {
            return status;
        }

        public String getEntryOpterator() {
            return entryOpterator;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveMobilePhoen() {
            return receiveMobilePhoen;
        }

        public String getDeliverCarNo() {
            return deliverCarNo;
        }

        public String getEntryWareName() {
            return entryWareName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getCreator() {
            return creator;
        }

        public Integer getActualEntryQuantity() {
            return actualEntryQuantity;
        }

        public Integer getPreEntryQuantity() {
            return preEntryQuantity;
        }

        public List<InDetailResponse> getEntryDetailDtoList() {
            return entryDetailDtoList;
        }

        /**
         * One line of an inbound order: the item, the quantity to receive and the quantity
         * picked in so far.
         */
        public static class InDetailResponse {

            private String entryDetailId;
            private String entryId;
            private String itemName;
            private String itemCode;
            private String barcodeHeader;
            /**
             * Text, not numbers: parse both before comparing, for example to see how much of a
             * line is still to receive. Integer.parseInt throws on an empty or non-numeric value.
             */
            private String entryQuantity;
            private String actualQuantity;

            public String getEntryDetailId() {
                return entryDetailId;
            }

            public String getEntryId() {
                return entryId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getBarcodeHeader() {
                return barcodeHeader;
            }

            public String getEntryQuantity() {
                return entryQuantity;
            }

            public String getActualQuantity() {
                return actualQuantity;
            }
        }
    }
}
