package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * A shop category (shopCategory/toList, getFirstCategory, getShopCategory). A first-level category
 * has parentCid 0 and its second-level categories in childShopCategory. homeShow 1 means shown on
 * the shop home page, 2 hidden; expand 1 means the group is open. cid 0 marks a row the seller
 * added on the screen that the server has not saved yet. showEdit is the row's edit mode and is
 * never sent by the server. Stored by xUtils in "shopcategorysellerdto", keyed by cid (the child
 * list is not stored).
 */
@Table(name = "shopcategorysellerdto")
public class ShopCategorySellerDTO {

    @Id(column = "cid")
    @NoAutoIncrement
    private int cid;
    private String cname;
    private int parentCid;
    private int sellerId;
    private int shopId;
    private int status;
    private int sortNumber;
    private int homeShow;
    private int expand;
    private boolean showEdit;
    private List<ShopCategorySellerDTO> childShopCategory;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getParentCid() {
        return parentCid;
    }

    public void setParentCid(int parentCid) {
        this.parentCid = parentCid;
    }

    public int getSellerId() {
        return sellerId;
    }

    public int getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public int getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(int homeShow) {
        this.homeShow = homeShow;
    }

    public int getExpand() {
        return expand;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * Flips the row between edit mode and display mode.
     */
    public void showEditToggle() {
        showEdit = !showEdit;
    }

    public List<ShopCategorySellerDTO> getChildShopCategory() {
        return childShopCategory;
    }

    public void setChildShopCategory(List<ShopCategorySellerDTO> childShopCategory) {
        this.childShopCategory = childShopCategory;
    }
}
