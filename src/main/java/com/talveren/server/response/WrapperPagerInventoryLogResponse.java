package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope of cloudWare/inventoryLogs: one page of an item's stock movements.
 */
public class WrapperPagerInventoryLogResponse {

    private int code;
    private String message;
    private PagerInventoryLogResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerInventoryLogResponse getResult() {
        return result;
    }

    /**
     * One page of stock movements and the number of pages there are.
     */
    public static class PagerInventoryLogResponse {

        private List<InventoryLogResponse> records;
        private int totalPage;

        public List<InventoryLogResponse> getRecords() {
            return records;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * One stock movement: flag 1 is outbound (with its deliver detail id), flag 2 inbound
         * (with its entry detail id).
         */
        public static class InventoryLogResponse {

            private String createDate;
            private int flag;
            private int quantity;
            private String deliverDetailId;
            private String entryDetailId;

            public String getCreateDate() {
                return createDate;
            }

            public int getFlag() {
                return flag;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getDeliverDetailId() {
                return deliverDetailId;
            }

            public String getEntryDetailId() {
                return entryDetailId;
            }
        }
    }
}
