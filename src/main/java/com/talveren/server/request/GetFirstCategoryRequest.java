/*
 * Holds four Integer values, all set by the single constructor in the order level, shopId, cId,
 * parentCid, and each read or replaced through its own accessor pair.
 */
package com.talveren.server.request;

public class GetFirstCategoryRequest {

    private Integer level;
    private Integer shopId;
    private Integer cId;
    private Integer parentCid;

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel() {
        return level;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setParentCid(Integer parentCid) {
        this.parentCid = parentCid;
    }

    public Integer getParentCid() {
        return parentCid;
    }

    /**
     * The accessors for cId are named setCId and getCId, with both letters capitalised.
     */
    public void setCId(Integer cId) {
        this.cId = cId;
    }

    public Integer getCId() {
        return cId;
    }

    public GetFirstCategoryRequest(Integer level, Integer shopId, Integer cId, Integer parentCid) {
        this.level = level;
        this.shopId = shopId;
        this.cId = cId;
        this.parentCid = parentCid;
    }
}
