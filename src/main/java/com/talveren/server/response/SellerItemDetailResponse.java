/*
 * Gathers the data for one product detail into a single object: delivery addresses, audit and data
 * flags, the region price, the category chain, the item entity and its JSON text, shop categories,
 * freight templates and inventory totals. It has no table annotation, so it is not mapped to a
 * database table here. Setters store values unchecked, and getters return them as stored.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * Desc: 获取商品详情接口返回的参数
 */
public class SellerItemDetailResponse {

    //收货人地址
    private List<AddressBase> addressBaseList;

    //商品上架状态标识
    private String auditFlag;

    /**
     * dataFlag is an unconstrained String; this class gives it no set of allowed values.
     */
    private String dataFlag;

    //商品备货区域
    private GoodMasterRegionPrice goodMasterRegionPrice;

    //商品分类层级关系
    private List<ItemCatCascadeDTO> itemCatCascadeDTOList;

    //商品信息实体
    private GoodsInfo itemDTO;

    //商品信息的json格式
    private String itemDTOJson;

    private ItemShopCategory itemShopCategory;

    //商品的一级分类id
    private int shopCatLevelOneId;

    //店铺的分类目录
    private List<ShopCategorySellerDTO> shopCategoryDTOList;

    //店铺包邮模板
    private List<ShopFreightTemplateDTO> shopFreightTemplateList;

    //总库存
    private JSON totalInventorySumList;

    public void setAddressBaseList(List<AddressBase> addressBaseList) {
        this.addressBaseList = addressBaseList;
    }

    public List<AddressBase> getAddressBaseList() {
        return addressBaseList;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setGoodMasterRegionPrice(GoodMasterRegionPrice goodMasterRegionPrice) {
        this.goodMasterRegionPrice = goodMasterRegionPrice;
    }

    public GoodMasterRegionPrice getGoodMasterRegionPrice() {
        return goodMasterRegionPrice;
    }

    /**
     * The category chain keeps whatever order the caller's list has; no sorting or de-duplication
     * is done here.
     */
    public void setItemCatCascadeDTOList(List<ItemCatCascadeDTO> itemCatCascadeDTOList) {
        this.itemCatCascadeDTOList = itemCatCascadeDTOList;
    }

    public List<ItemCatCascadeDTO> getItemCatCascadeDTOList() {
        return itemCatCascadeDTOList;
    }

    public void setItemDTO(GoodsInfo itemDTO) {
        this.itemDTO = itemDTO;
    }

    public GoodsInfo getItemDTO() {
        return itemDTO;
    }

    /**
     * itemDTOJson and itemDTO are set separately, and nothing here keeps them in step, so the text
     * can describe a different state than the object.
     */
    public void setItemDTOJson(String itemDTOJson) {
        this.itemDTOJson = itemDTOJson;
    }

    public String getItemDTOJson() {
        return itemDTOJson;
    }

    public void setItemShopCategory(ItemShopCategory itemShopCategory) {
        this.itemShopCategory = itemShopCategory;
    }

    public ItemShopCategory getItemShopCategory() {
        return itemShopCategory;
    }

    /**
     * The level-one category id reads 0 until set, and this field alone cannot tell that apart
     * from a real id of 0.
     */
    public void setShopCatLevelOneId(int shopCatLevelOneId) {
        this.shopCatLevelOneId = shopCatLevelOneId;
    }

    public int getShopCatLevelOneId() {
        return shopCatLevelOneId;
    }

    public void setShopCategoryDTOList(List<ShopCategorySellerDTO> shopCategoryDTOList) {
        this.shopCategoryDTOList = shopCategoryDTOList;
    }

    public List<ShopCategorySellerDTO> getShopCategoryDTOList() {
        return shopCategoryDTOList;
    }

    public void setShopFreightTemplateList(List<ShopFreightTemplateDTO> shopFreightTemplateList) {
        this.shopFreightTemplateList = shopFreightTemplateList;
    }

    public List<ShopFreightTemplateDTO> getShopFreightTemplateList() {
        return shopFreightTemplateList;
    }

    /**
     * Inventory totals are typed JSON rather than a List, so no element type is fixed here and
     * readers must interpret its structure themselves.
     */
    public void setTotalInventorySumList(JSON totalInventorySumList) {
        this.totalInventorySumList = totalInventorySumList;
    }

    public JSON getTotalInventorySumList() {
        return totalInventorySumList;
    }
}
