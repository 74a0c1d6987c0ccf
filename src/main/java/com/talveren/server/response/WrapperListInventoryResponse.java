/*
 * Holds one page of inventory records as plain mutable data: an integer code, a message and a
 * PagerInventoryResponse that couples paging fields with a list of InventoryResponse rows. Nothing
 * derives one paging field from another, so page, rows, totalCount and totalPage stay whatever was
 * last set and can disagree. Getters return fields as stored and setters overwrite them. No call
 * order is required, and any field never set stays null, or zero for code.
 */
package com.talveren.server.response;

import java.io.Serializable;
import java.util.List;

public class WrapperListInventoryResponse {
    /**
     * Primitive, so 0 when never set; the pager's paging fields are boxed and read null instead.
     */
    private int code;
    private String message;
    private PagerInventoryResponse result;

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

    public PagerInventoryResponse getResult() {
        return result;
    }

    public void setResult(PagerInventoryResponse result) {
        this.result = result;
    }

    /**
     * Paging metadata plus the row list, with all fields declared after the accessors.
     * endPageIndex and pageCode are String while the other page numbers are Integer, so comparing
     * them needs a conversion; for example, Integer.valueOf("3") matches a page of 3.
     */
    public static class PagerInventoryResponse{
        public String getEndPageIndex() {
            return endPageIndex;
        }

        public void setEndPageIndex(String endPageIndex) {
            this.endPageIndex = endPageIndex;
        }

        public String getFuncName() {
            return funcName;
        }

        public void setFuncName(String funcName) {
            this.funcName = funcName;
        }

        public Integer getNextPage() {
            return nextPage;
        }

        public void setNextPage(Integer nextPage) {
            this.nextPage = nextPage;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        /**
         * Returns the boxed value, so unboxing it into an int throws NullPointerException if
         * setPage was never called; the same holds for every Integer getter in this class.
         */
        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public String getPageCode() {
            return pageCode;
        }

        public void setPageCode(String pageCode) {
            this.pageCode = pageCode;
        }

        public Integer getPageOffset() {
            return pageOffset;
        }

        public void setPageOffset(Integer pageOffset) {
            this.pageOffset = pageOffset;
        }

        public Integer getPreviewPage() {
            return previewPage;
        }

        public void setPreviewPage(Integer previewPage) {
            this.previewPage = previewPage;
        }

        public Integer getRows() {
            return rows;
        }

        public void setRows(Integer rows) {
            this.rows = rows;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Integer getStartPageIndex() {
            return startPageIndex;
        }

        public void setStartPageIndex(Integer startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        /**
         * totalCount and records.size() are stored independently, and nothing checks one against
         * the other.
         */
        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy; null until setRecords runs.
         */
        public List<InventoryResponse> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's reference, so later edits to that list are visible through
         * getRecords.
         */
        public void setRecords(List<InventoryResponse> records) {
            this.records = records;
        }

        private String endPageIndex;
        private String funcName;
        private Integer nextPage;
        private String order;
        private Integer page;

        private String pageCode;
        private Integer pageOffset;
        private Integer previewPage;
        private Integer rows;
        private String sort;
        private Integer startPageIndex;
        private Integer totalCount;
        private Integer totalPage;
        private List<InventoryResponse> records;
        /**
         * The only type in this file marked Serializable; its enclosing pager and wrapper are not,
         * so Java serialization applies to single rows. Every quantity is a String, so arithmetic
         * needs parsing first; for example, Integer.parseInt("5") gives 5, while null or blank
         * text throws NumberFormatException.
         */
        public static class InventoryResponse implements Serializable {
            /**
             * Declared ahead of its accessors; the other fields of this class follow them at the
             * end.
             */
            private String actualQuantity;

            public String getActualQuantity() {
                return actualQuantity;
            }

            public void setActualQuantity(String actualQuantity) {
                this.actualQuantity = actualQuantity;
            }

            public String getAssignedQuantity() {
                return assignedQuantity;
            }

            public void setAssignedQuantity(String assignedQuantity) {
                this.assignedQuantity = assignedQuantity;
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

            public String getDepositoryAssignedQuantity() {
                return depositoryAssignedQuantity;
            }

            public void setDepositoryAssignedQuantity(String depositoryAssignedQuantity) {
                this.depositoryAssignedQuantity = depositoryAssignedQuantity;
            }

            public String getDepositoryTransferQuantity() {
                return depositoryTransferQuantity;
            }

            public void setDepositoryTransferQuantity(String depositoryTransferQuantity) {
                this.depositoryTransferQuantity = depositoryTransferQuantity;
            }

            public String getInferiorQuantity() {
                return inferiorQuantity;
            }

            public void setInferiorQuantity(String inferiorQuantity) {
                this.inferiorQuantity = inferiorQuantity;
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

            public String getTransferQuantity() {
                return transferQuantity;
            }

            public void setTransferQuantity(String transferQuantity) {
                this.transferQuantity = transferQuantity;
            }

            public String getWareName() {
                return wareName;
            }

            public void setWareName(String wareName) {
                this.wareName = wareName;
            }

            /**
             * assignedQuantity, depositoryAssignedQuantity, transferQuantity,
             * depositoryTransferQuantity and inferiorQuantity are independent strings, and nothing
             * here sums them or checks them against actualQuantity.
             */
            private String assignedQuantity;
            private String barcodeHeader;
            private String customItemCode;
            private String customItemName;
            private String depositoryAssignedQuantity;
            private String depositoryTransferQuantity;
            private String inferiorQuantity;
            private String itemCode;
            private String itemName;
            private String transferQuantity;
            private String wareName;
        }
    }
}
