package com.talveren.dianshang.saller.scancode.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Product row of a warehouse order in the order lists: name, planned and handled quantities,
 * barcode header and (when known) the attribute.
 */
public class ProductData implements MultiItemEntity {

    private String name;
    private String count;
    private String finish_number;
    private String bar_code;
    private String attr_name;
    private String attr_value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFinish_number() {
        return finish_number;
    }

    public void setFinish_number(String finish_number) {
        this.finish_number = finish_number;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getAttr_value() {
        return attr_value;
    }

    /** Head rows are type 1, product rows 2, foot rows 3. */
    @Override
    public int getItemType() {
        return 2;
    }
}
