/*
 * Holds one first-level category row for an expandable list, with its second-level rows kept as
 * sub-items by the AbstractExpandableItem base class. getItemType ties the row to LeiMuAdapter's
 * level-0 view type, and getLevel returns 0 to mark it as the top level.
 */
package com.talveren.dianshang.saller.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talveren.dianshang.saller.adapter.LeiMuAdapter;

/**
 * A first-level shop category row; its second-level categories are its sub-items. An unsaved row
 * has no cid.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    private String name;
    /** Shown on the shop's home page. */
    private boolean check;
    /**
     * Boxed so that it can be null. The int fields below default to 0 instead.
     */
    private Integer cid;
    private Integer parentCid;
    private int sellerId;
    private int shopId;
    private int status;
    private int sortNumber;

    public Level0Item() {
    }

    /**
     * Leaves cid and parentCid null, which is the state of a row not yet saved.
     */
    public Level0Item(String name, boolean check) {
        this.name = name;
        this.check = check;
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
        // Has to equal the constant LeiMuAdapter registers for its level-0 layout, or the row is
        // bound with a different layout.
        return LeiMuAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        // The expandable-item logic of the list library reads this as the nesting depth, so it
        // stays 0 for first-level rows.
        return 0;
    }
}
