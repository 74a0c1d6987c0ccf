/*
 * Holds the shop's base data as a mutable bean: every field has both a getter and a setter, so an
 * edit screen can load it, change fields in place and send the whole object back. Run status and
 * shop type are plain ints, so a missing value reads as 0, which matches none of their listed
 * codes. Document fields hold relative paths, and the address is kept as separate province, city,
 * district and street names.
 */
package com.talveren.server.response;

/**
 * 店铺基础信息；读出后改动再整体提交到 shopInfo/modifyShopInfo。
 */
public class ShopInfoBean {
    /** 1 营业，2 关闭 */
    private int runStatus;
    private String shopName;
    /** 审核状态 */
    private int status;
    /**
     * Keywords and introduction are free text with no checks here.
     */
    private String keyword;
    private String introduce;
    /** 主营品牌 */
    private String mainSell;
    /** 1 品牌商，2 经销商，4 分销商，5 自营店铺，7 新零售店铺 */
    private int shopType;
    /** 销售授权书，相对路径，下同 */
    private String marketingAuth;
    private String trademarkRegistCert;
    private String inspectionReport;
    private String productionLicense;
    /**
     * Contact mobile as text, not validated here.
     */
    private String mobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    /** 邮政编码 */
    private String zcode;

    public int getRunStatus() {
        return runStatus;
    }

    /**
     * A value other than 1 or 2 is not rejected; the bean stores whatever it is given.
     */
    public void setRunStatus(int runStatus) {
        this.runStatus = runStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMainSell() {
        return mainSell;
    }

    public void setMainSell(String mainSell) {
        this.mainSell = mainSell;
    }

    public int getShopType() {
        return shopType;
    }

    /**
     * Not checked against the listed type codes, e.g. setShopType(3) stores 3 unchanged.
     */
    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getMarketingAuth() {
        return marketingAuth;
    }

    /**
     * Stores the given path as is; no prefix is added here.
     */
    public void setMarketingAuth(String marketingAuth) {
        this.marketingAuth = marketingAuth;
    }

    public String getTrademarkRegistCert() {
        return trademarkRegistCert;
    }

    public void setTrademarkRegistCert(String trademarkRegistCert) {
        this.trademarkRegistCert = trademarkRegistCert;
    }

    public String getInspectionReport() {
        return inspectionReport;
    }

    public void setInspectionReport(String inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public String getProductionLicense() {
        return productionLicense;
    }

    public void setProductionLicense(String productionLicense) {
        this.productionLicense = productionLicense;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getZcode() {
        return zcode;
    }

    /**
     * Kept as text so leading zeros survive: "010000" stays six characters, where an int would
     * hold 10000.
     */
    public void setZcode(String zcode) {
        this.zcode = zcode;
    }
}
