package com.talveren.dianshang.saller.scancode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Foot row of a warehouse order in the order lists: warehouse, total quantity, creation time and
 * the number and status its button acts on.
 */
public class BottomData implements MultiItemEntity {

    private String warehouse_name;
    private String total_number;
    private String create_time;
    private String order_number;
    private int status;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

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
        return 3;
    }
}
