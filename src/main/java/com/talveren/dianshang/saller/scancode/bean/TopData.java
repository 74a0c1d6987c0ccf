package com.talveren.dianshang.saller.scancode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Head row of a warehouse order (inbound or outbound) in the order lists: number and status.
 */
public class TopData implements MultiItemEntity {

    private String order_number;
    private int status;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Head rows are type 1, product rows 2, foot rows 3. */
    @Override
    public int getItemType() {
        return 1;
    }
}
