package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope of distribution/list: result.pager holds one page of distribution items.
 */
public class WrapperDistributionListResponse {

    private int code;
    private String message;
    private DistributionListResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DistributionListResponse getResult() {
        return result;
    }

    /**
     * The result of distribution/list.
     */
    public static class DistributionListResponse {

        private PagerDistributionItemDTO pager;

        public PagerDistributionItemDTO getPager() {
            return pager;
        }
    }

    /**
     * One page of distribution items; totalCount counts all matching items.
     */
    public static class PagerDistributionItemDTO {

        private List<DistributionItemDTO> records;
        private int totalCount;

        public List<DistributionItemDTO> getRecords() {
            return records;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
