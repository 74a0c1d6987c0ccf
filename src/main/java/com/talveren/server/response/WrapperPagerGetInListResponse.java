/*
 * Holds one page of inbound entry records as plain mutable data, three levels deep. The wrapper
 * carries an integer code, a message and a PagerGetInListResponse. The pager carries paging fields
 * and a list of GetInListResponse entries, and each entry carries header fields and a list of
 * InDetailResponse lines. All three nested classes are static, so they can be built separately and
 * linked through setResult, setRecords and setEntryDetailDtoList. No method validates or derives a
 * value, so any call order works and unset fields stay null, or zero for code.
 */
package com.talveren.server.response;

import java.util.List;

public class WrapperPagerGetInListResponse {

    /**
     * Primitive, so 0 when setCode was never called.
     */
    private int code;
    private String message;
    private PagerGetInListResponse result;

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

    public PagerGetInListResponse getResult() {
        return result;
    }

    public void setResult(PagerGetInListResponse result) {
        this.result = result;
    }

    /**
     * Has the same paging fields as the inventory pager in WrapperListInventoryResponse but
     * different types: pageCode is Integer and totalPage is String here. Code shared between the
     * two must convert, for example Integer.parseInt(getTotalPage()) before comparing with a page
     * number.
     */
    public static class PagerGetInListResponse{
        /**
         * endPageIndex is a String while startPageIndex is Integer, so reading a range from them
         * means parsing one side first.
         */
        private String endPageIndex;
        private String funcName;
        private Integer nextPage;
        private String order;
        private Integer page;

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

        public Integer getPageCode() {
            return pageCode;
        }

        public void setPageCode(Integer pageCode) {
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
         * Stored independently of records; nothing checks totalCount against records.size().
         */
        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns a String, unlike getPage and getNextPage; Integer.parseInt on it throws
         * NumberFormatException when it is null or not numeric.
         */
        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy; null until setRecords runs.
         */
        public List<GetInListResponse> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list are visible through
         * getRecords.
         */
        public void setRecords(List<GetInListResponse> records) {
            this.records = records;
        }

        private Integer pageCode;
        private Integer pageOffset;
        private Integer previewPage;
        private Integer rows;
        private String sort;
        private Integer startPageIndex;
        private Integer totalCount;
        private String totalPage;
        private List<GetInListResponse> records;


        /**
         * One entry with its detail lines. Quantities are Strings while status is an Integer, and
         * nothing ties preEntryQuantity or actualEntryQuantity to the sum of the detail lines'
         * quantities.
         */
        public static class GetInListResponse{
            /**
             * Kept as text, so comparing it with preEntryQuantity means parsing both; for example,
             * "8" and "10" give 8 and 10, a shortfall of 2.
             */
            private String actualEntryQuantity;
            private String createDate;
            private String creator;
            private String deliverCarNo;

            public String getActualEntryQuantity() {
                return actualEntryQuantity;
            }

            public void setActualEntryQuantity(String actualEntryQuantity) {
                this.actualEntryQuantity = actualEntryQuantity;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getDeliverCarNo() {
                return deliverCarNo;
            }

            public void setDeliverCarNo(String deliverCarNo) {
                this.deliverCarNo = deliverCarNo;
            }

            public String getEntryNo() {
                return entryNo;
            }

            public void setEntryNo(String entryNo) {
                this.entryNo = entryNo;
            }

            public String getEntryWareName() {
                return entryWareName;
            }

            public void setEntryWareName(String entryWareName) {
                this.entryWareName = entryWareName;
            }

            public String getInferiorQuantity() {
                return inferiorQuantity;
            }

            public void setInferiorQuantity(String inferiorQuantity) {
                this.inferiorQuantity = inferiorQuantity;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getPickName() {
                return pickName;
            }

            public void setPickName(String pickName) {
                this.pickName = pickName;
            }

            public String getPreEntryQuantity() {
                return preEntryQuantity;
            }

            public void setPreEntryQuantity(String preEntryQuantity) {
                this.preEntryQuantity = preEntryQuantity;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            /**
             * Boxed Integer, null until setStatus runs. InDetailResponse keeps its status as a
             * String, so comparing an entry with its lines needs a conversion.
             */
            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getEntryId() {
                return entryId;
            }

            public void setEntryId(String entryId) {
                this.entryId = entryId;
            }

            /**
             * Returns the stored list itself and is null until set, so loop over it only after a
             * null check.
             */
            public List<InDetailResponse> getEntryDetailDtoList() {
                return entryDetailDtoList;
            }

            /**
             * Keeps the caller's list reference without copying.
             */
            public void setEntryDetailDtoList(List<InDetailResponse> entryDetailDtoList) {
                this.entryDetailDtoList = entryDetailDtoList;
            }

            /**
             * entryNo and entryId are stored separately, and nothing here keeps them consistent.
             */
            private String entryNo;
            private String entryWareName;
            private String inferiorQuantity;
            private String owner;
            private String pickName;
            private String preEntryQuantity;
            private String receiveName;
            private Integer status;
            private String entryId;
            private List<InDetailResponse> entryDetailDtoList;

            /**
             * One line of an entry, with every field a String. It carries actualQuantity,
             * entryQuantity and inferiorQuantity, and no code relates them, so any arithmetic must
             * parse each one; for example, "4" parses to 4.
             */
            public static class InDetailResponse{
                /**
                 * Declared ahead of the accessors; the remaining fields of this class follow them
                 * at the end.
                 */
                private String actualQuantity;

                public String getActualQuantity() {
                    return actualQuantity;
                }

                public void setActualQuantity(String actualQuantity) {
                    this.actualQuantity = actualQuantity;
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

                /**
                 * Gives a line its own deliverId, separate from the enclosing entry's entryId;
                 * nothing here checks it against any delivery record.
                 */
                public String getDeliverId() {
                    return deliverId;
                }

                public void setDeliverId(String deliverId) {
                    this.deliverId = deliverId;
                }

                public String getEntryQuantity() {
                    return entryQuantity;
                }

                public void setEntryQuantity(String entryQuantity) {
                    this.entryQuantity = entryQuantity;
                }

                public String getEntryWareName() {
                    return entryWareName;
                }

                public void setEntryWareName(String entryWareName) {
                    this.entryWareName = entryWareName;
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

                /**
                 * saleItemCode and saleItemName sit beside itemCode and customItemCode as separate
                 * strings, and none is derived from another.
                 */
                public String getSaleItemCode() {
                    return saleItemCode;
                }

                public void setSaleItemCode(String saleItemCode) {
                    this.saleItemCode = saleItemCode;
                }

                public String getSaleItemName() {
                    return saleItemName;
                }

                public void setSaleItemName(String saleItemName) {
                    this.saleItemName = saleItemName;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getBarcodeHeader() {
                    return barcodeHeader;
                }

                public void setBarcodeHeader(String barcodeHeader) {
                    this.barcodeHeader = barcodeHeader;
                }

                private String customItemCode;
                private String customItemName;
                private String deliverId;
                private String entryQuantity;
                /**
                 * Repeats the entry's ware name on each line, and nothing keeps the two in step.
                 */
                private String entryWareName;
                private String inferiorQuantity;
                private String itemCode;
                private String itemName;
                private String saleItemCode;
                private String saleItemName;
                private String status;
                private String barcodeHeader;

            }
        }
    }
}
