package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope of distribution/addItem: one page of SKUs that can be distributed.
 */
public class WrapperPagerTradeInventoryOutDTO {

    private int code;
    private String message;
    private PagerTradeInventoryOutDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerTradeInventoryOutDTO getResult() {
        return result;
    }

    /**
     * One page of SKUs; totalCount and totalPage count all matching SKUs.
     */
    public static class PagerTradeInventoryOutDTO {

        private List<TradeInventoryOutDTO> records;
        private int totalCount;
        private int totalPage;

        public List<TradeInventoryOutDTO> getRecords() {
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
