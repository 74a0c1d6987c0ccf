/*
 * Models a paged response envelope for outbound delivery orders, nested three levels deep in
 * static classes. The top level holds a status code, a message and a PagerGetOutListResponse
 * result. That result holds pagination metadata plus a records list of GetOutListResponse entries,
 * and each entry holds its own deliverDetailList of OutDetailResponse lines. All members are plain
 * fields with getters and setters; no paging value is computed, and no list is copied. A reader
 * walks the data from wrapper to result to records to details, and checks each step for null
 * because nothing initialises it.
 */
package com.talveren.server.response;

import java.util.List;

public class WrapperPagerGetOutListResponse {

    /**
     * code is a primitive int and reads 0 when unset; message is a reference and stays null when
     * unset.
     */
    private int code;
    private String message;
    /**
     * result is null until set, so code that reaches records must check both getResult() and
     * getRecords() for null.
     */
    private PagerGetOutListResponse result;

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

    public PagerGetOutListResponse getResult() {
        return result;
    }

    public void setResult(PagerGetOutListResponse result) {
        this.result = result;
    }

    /**
     * Because this class is static, it can be instantiated on its own. The inner classes of
     * WrapperQuerySellerRespone are non-static and need an outer instance.
     */
    public static class PagerGetOutListResponse {

        /**
         * endPageIndex is a String while startPageIndex is an Integer, so comparing the two needs
         * parsing first.
         */
        private String endPageIndex;
        private String funcName;
        /**
         * The Integer pagination fields are null when absent, and unboxing any of them into an int
         * then throws a NullPointerException.
         */
        private Integer nextPage;
        private String order;
        private Integer page;
        private String pageCode;
        private Integer pageOffset;
        /**
         * previewPage and nextPage are stored as given; nothing derives them from page.
         */
        private Integer previewPage;
        private Integer rows;
        private String sort;
        private Integer startPageIndex;
        /**
         * Nothing ties totalPage to totalCount and rows. For totalCount 45 and rows 20, a ceiling
         * division gives 3, but this class returns whatever value was set.
         */
        private Integer totalCount;
        private Integer totalPage;
        /**
         * The list is stored by reference without copying, and it is null if never set.
         */
        private List<GetOutListResponse> records;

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
         * Returns the same list instance the setter received, so adding or removing entries
         * changes this response.
         */
        public List<GetOutListResponse> getRecords() {
            return records;
        }

        public void setRecords(List<GetOutListResponse> records) {
            this.records = records;
        }

        /**
         * One outbound delivery record: identifiers, quantities, warehouse names, a status, a
         * creation date and the detail lines under it. It is a static nested class, so it can be
         * created on its own.
         */
        public static class GetOutListResponse {

            private String deliverId;
            private String deliverNo;
            /**
             * Quantities are strings. Comparing them as text orders them lexicographically, so
             * "10" sorts before "8"; parse them before any numeric comparison or sum.
             */
            private String preDeliverQuantity;
            private String actualDeliverQuantity;
            private String deliverWareName;
            /**
             * The record status is an Integer, while OutDetailResponse.status is a String, so the
             * two levels cannot be compared directly.
             */
            private Integer deliverOrderStatus;
            /**
             * The date is kept as unparsed text.
             */
            private String createDate;
            private String entryWareName;
            /**
             * The detail lines are held by reference and are null when unset. Nothing checks that
             * their actual quantities add up to actualDeliverQuantity on this record.
             */
            private List<OutDetailResponse> deliverDetailList;

            public String getDeliverId() {
                return deliverId;
            }

            public void setDeliverId(String deliverId) {
                this.deliverId = deliverId;
            }

            public String getDeliverNo() {
                return deliverNo;
            }

            public void setDeliverNo(String deliverNo) {
                this.deliverNo = deliverNo;
            }

            public String getPreDeliverQuantity() {
                return preDeliverQuantity;
            }

            public void setPreDeliverQuantity(String preDeliverQuantity) {
                this.preDeliverQuantity = preDeliverQuantity;
            }

            public String getActualDeliverQuantity() {
                return actualDeliverQuantity;
            }

            public void setActualDeliverQuantity(String actualDeliverQuantity) {
                this.actualDeliverQuantity = actualDeliverQuantity;
            }

            public String getDeliverWareName() {
                return deliverWareName;
            }

            public void setDeliverWareName(String deliverWareName) {
                this.deliverWareName = deliverWareName;
            }

            public Integer getDeliverOrderStatus() {
                return deliverOrderStatus;
            }

            public void setDeliverOrderStatus(Integer deliverOrderStatus) {
                this.deliverOrderStatus = deliverOrderStatus;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getEntryWareName() {
                return entryWareName;
            }

            public void setEntryWareName(String entryWareName) {
                this.entryWareName = entryWareName;
            }

            public List<OutDetailResponse> getDeliverDetailList() {
                return deliverDetailList;
            }

            public void setDeliverDetailList(List<OutDetailResponse> deliverDetailList) {
                this.deliverDetailList = deliverDetailList;
            }

            /**
             * One detail line of a delivery record. It repeats deliverNo and the warehouse names
             * of its parent, but nothing keeps those copies consistent with the parent.
             */
            public static class OutDetailResponse {
                private String customItemName;
                private String customItemCode;
                private String deliverNo;
                private String itemName;
                private String itemCode;
                private String deliverWareName;
                private String entryWareName;
                /**
                 * barcodeHeader is stored exactly as supplied, with no format check.
                 */
                private String barcodeHeader;
                private String preDeliverQuantity;
                private String actualDeliverQuantity;
                /**
                 * The line status is text here, unlike the Integer status on the parent record.
                 */
                private String status;

                public String getCustomItemName() {
                    return customItemName;
                }

                public void setCustomItemName(String customItemName) {
                    this.customItemName = customItemName;
                }

                public String getCustomItemCode() {
                    return customItemCode;
                }

                public void setCustomItemCode(String customItemCode) {
                    this.customItemCode = customItemCode;
                }

                public String getDeliverNo() {
                    return deliverNo;
                }

                public void setDeliverNo(String deliverNo) {
                    this.deliverNo = deliverNo;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String itemCode) {
                    this.itemCode = itemCode;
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

                public String getBarcodeHeader() {
                    return barcodeHeader;
                }

                public void setBarcodeHeader(String barcodeHeader) {
                    this.barcodeHeader = barcodeHeader;
                }

                public String getPreDeliverQuantity() {
                    return preDeliverQuantity;
                }

                public void setPreDeliverQuantity(String preDeliverQuantity) {
                    this.preDeliverQuantity = preDeliverQuantity;
                }

                public String getActualDeliverQuantity() {
                    return actualDeliverQuantity;
                }

                public void setActualDeliverQuantity(String actualDeliverQuantity) {
                    this.actualDeliverQuantity = actualDeliverQuantity;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
