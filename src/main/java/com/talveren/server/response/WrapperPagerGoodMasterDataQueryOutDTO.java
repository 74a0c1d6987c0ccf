package com.talveren.server.response;

import java.util.List;

/**
 * Reply of productManager/getMasterDataList: one page of master-data records.
 */
public class WrapperPagerGoodMasterDataQueryOutDTO {

    private int code;
    private String message;
    private PagerGoodMasterDataQueryOutDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerGoodMasterDataQueryOutDTO getResult() {
        return result;
    }

    /**
     * One page of the list: records plus the total page count.
     */
    public static class PagerGoodMasterDataQueryOutDTO {

        private List<GoodMasterDataQueryOutDTO> records;
        private int totalPage;

        public List<GoodMasterDataQueryOutDTO> getRecords() {
            return records;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
