package com.talveren.server.response;

import java.util.List;

/**
 * Reply of newProduct/newProductList: one page of products (marked new or not, as asked).
 */
public class WrapperPagerItemQueryOutDTO {

    private int code;
    private String message;
    private PagerItemQueryOutDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerItemQueryOutDTO getResult() {
        return result;
    }

    /**
     * One page of the list: records, the total record count and the total page count.
     */
    public static class PagerItemQueryOutDTO {

        private List<ItemQueryOutDTO> records;
        private int totalCount;
        private int totalPage;

        public List<ItemQueryOutDTO> getRecords() {
            return records;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
