package com.talveren.server.response;

import java.util.List;

/**
 * Reply of productManager/productList: one page of the shop's products.
 */
public class WrapperPagerGoodsInfo {

    private int code;
    private String message;
    private PagerGoodsInfo result;

    public int getCode() {
        return code;
    }

    public PagerGoodsInfo getResult() {
        return result;
    }

    /**
     * One page of the list: records plus the total page count.
     */
    public static class PagerGoodsInfo {

        private List<GoodsInfo> records;
        private int totalPage;

        public List<GoodsInfo> getRecords() {
            return records;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
