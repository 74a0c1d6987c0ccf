/*
 * Holds one brand record as a plain bean that the xUtils database layer can persist, with one
 * field and one getter/setter pair per value and no logic of its own. The library uses the table
 * and key annotations below to save and read it back. The setters and getters have no checks and
 * can be called in any order.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Maps the class to the table named shopshopbrand rather than a name derived from the class.
 */
@Table(name = "shopshopbrand")
public class ShopShopBrand {
    /**
     * brandId is the primary key. With NoAutoIncrement the database keeps whatever value was set,
     * so a new object left at the int default of 0 is stored under key 0.
     */
    @Id(column = "brandId")
    @NoAutoIncrement
    private int brandId;
    private String brandName;
    private String brandLogoUrl;
    private int brandStatus;
    private String created;
    private String modified;
    private String brandKey;
    private int secondLevCid;
    private int thirdLevCid;
    /**
     * brandIds is a separate int from brandId, and setting one never changes the other.
     */
    private int brandIds;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandStatus(int brandStatus) {
        this.brandStatus = brandStatus;
    }

    public int getBrandStatus() {
        return brandStatus;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getModified() {
        return modified;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public void setSecondLevCid(int secondLevCid) {
        this.secondLevCid = secondLevCid;
    }

    public int getSecondLevCid() {
        return secondLevCid;
    }

    public void setThirdLevCid(int thirdLevCid) {
        this.thirdLevCid = thirdLevCid;
    }

    public int getThirdLevCid() {
        return thirdLevCid;
    }

    public void setBrandIds(int brandIds) {
        this.brandIds = brandIds;
    }

    public int getBrandIds() {
        return brandIds;
    }

}
