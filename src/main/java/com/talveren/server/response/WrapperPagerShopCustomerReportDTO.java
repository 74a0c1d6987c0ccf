package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope of vipList: one page of the shop's members and how many members match.
 */
public class WrapperPagerShopCustomerReportDTO {

    private int code;
    private String message;
    private PagerShopCustomerReportDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PagerShopCustomerReportDTO getResult() {
        return result;
    }

    /**
     * One page of members; totalCount counts all matching members, not only this page.
     */
    public static class PagerShopCustomerReportDTO {

        private List<ShopCustomerReportDTO> records;
        private int totalCount;

        public List<ShopCustomerReportDTO> getRecords() {
            return records;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
