/*
 * Holds a shop's base information: audit status, brand list, supply category names, organisation
 * name, a ShopDTO and a website code. The xUtils annotations map it to table shopbaseinforesponse
 * with shopId as a non-auto-incremented key, so shopId must be set before a save. Setters store
 * values as given.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.List;

/**
 * Desc: 获取店铺管理里面返回的一些基础信息
 */
@Table(name = "shopbaseinforesponse")
public class ShopBaseInfoResponse {

    //店铺审核状态
    private int auditStatus;

    //店铺品牌列表
    private List<ItemBrandDTO> brandList;

    //店铺供货分类
    private inline_model_0 categoryNameList;

    //店铺所属组织名称
    private String orgName;

    //店铺信息对象
    private ShopDTO shopInfo;

    @Id(column = "shopId")
    @NoAutoIncrement
    private int shopId;

    //网址编码
    private String webSiteCode;

    /**
     * auditStatus is an int that reads 0 until set; no allowed range is enforced here.
     */
    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setBrandList(List<ItemBrandDTO> brandList) {
        this.brandList = brandList;
    }

    public List<ItemBrandDTO> getBrandList() {
        return brandList;
    }

    /**
     * The category names are held in an inline_model_0 object rather than a list, so that type
     * sets their structure.
     */
    public void setCategoryNameList(inline_model_0 categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public inline_model_0 getCategoryNameList() {
        return categoryNameList;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setShopInfo(ShopDTO shopInfo) {
        this.shopInfo = shopInfo;
    }

    public ShopDTO getShopInfo() {
        return shopInfo;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setWebSiteCode(String webSiteCode) {
        this.webSiteCode = webSiteCode;
    }

    public String getWebSiteCode() {
        return webSiteCode;
    }
}
