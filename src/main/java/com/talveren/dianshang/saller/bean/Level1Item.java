/*
 * Holds one second-level category row. getItemType ties it to LeiMuAdapter's level-1 view type.
 * Unlike Level0Item, it is not expandable.
 */
package com.talveren.dianshang.saller.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talveren.dianshang.saller.adapter.LeiMuAdapter;

/**
 * A second-level shop category row. The row marked as end is the group's "add" row, not a
 * category; an unsaved row has no cid.
 */
public class Level1Item implements MultiItemEntity {

    private String name;
    /** Shown on the shop's home page. */
    private boolean check;
    /**
     * True only for the trailing "add" row of a group. Code that walks a group's categories has to
     * skip the row where this is true.
     */
    private boolean end;
    /**
     * Boxed so that it can be null. The other numeric fields are ints and default to 0.
     */
    private Integer cid;
    private Integer parentCid;
    private int sellerId;
    private int shopId;
    private int status;
    private int sortNumber;

    public Level1Item() {
    }

    /**
     * Leaves cid and parentCid null. Pass end as true only when building the group's "add" row.
     */
    public Level1Item(String name, boolean check, boolean end) {
        this.name = name;
        this.check = check;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getParentCid() {
        return parentCid;
    }

    public void setParentCid(Integer parentCid) {
        this.parentCid = parentCid;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    @Override
    public int getItemType() {
        // Has to equal the constant LeiMuAdapter registers for its level-1 layout. The "add" row
        // uses the same type as real categories, so only isEnd tells them apart.
        return LeiMuAdapter.TYPE_LEVEL_1;
    }
}
