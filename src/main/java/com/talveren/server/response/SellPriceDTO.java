/*
 * Holds one sales price record for a SKU in an area, with cost, market and sale prices and a
 * quantity range, as getter and setter pairs. The xUtils annotations map it to table sellpricedto,
 * keyed by id. Every setter stores its argument unchanged, so no range or sign checks apply.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Desc: 商品销售价DTO
 */
@Table(name = "sellpricedto")
public class SellPriceDTO {

    /**
     * The id is the primary key with auto-increment off, so a value must be set before saving; an
     * id that is never set stays 0.
     */
    @Id(column = "id")
    @NoAutoIncrement
    private int id;

    //SKU_ID
    private int skuId;

    //区域ID
    private int areaId;

    //区域
    private String areaName;

    //进货价
    private double costPrice;

    //市场价
    private double maketPirce;

    //最大数量
    private int maxNum;

    //最小数量
    private int minNum;

    //售价
    private double sellPrice;

    //用户的id
    private int sellerId;

    private int shopId;

    private int stepIndex;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setMaketPirce(double maketPirce) {
        this.maketPirce = maketPirce;
    }

    public double getMaketPirce() {
        return maketPirce;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * minNum and maxNum are never compared here, so a record with minNum above maxNum is stored as
     * given.
     */
    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMinNum() {
        return minNum;
    }

    /**
     * sellPrice, costPrice and maketPirce are doubles, so a decimal value such as 0.1 is held only
     * approximately.
     */
    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopId() {
        return shopId;
    }

    /**
     * stepIndex is a plain int with no meaning enforced here; it reads 0 when never set.
     */
    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public int getStepIndex() {
        return stepIndex;
    }
}
