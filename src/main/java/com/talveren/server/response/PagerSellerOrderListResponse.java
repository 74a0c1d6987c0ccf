package com.talveren.server.response;

import java.util.List;

/**
 * One page of the seller's orders (order/querySeller) and the number of pages there are.
 */
public class PagerSellerOrderListResponse {

    private List<SellerOrderList> records;
    private int totalPage;

    public List<SellerOrderList> getRecords() {
        return records;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
