/*
 * Groups several ProgressInfo status objects, some text fields, a count and a ShopDTO into one
 * mutable holder, with no other logic. Values are filled through setters and read back through
 * getters. Each ProgressInfo field is a separate reference, so the statuses are independent, and
 * any of them is null if its setter was never called. shopCategoryCount is a primitive int and
 * reads 0 when unset.
 */
package com.talveren.server.response;

public class ProgressResoponse {
    private ProgressInfo auditStatus;
    private ProgressInfo contractStatus;
    /**
     * marginList, marginSummary, royaltiesList and royaltiesSummary are plain Strings. No summary
     * is derived from its list here, so callers must keep each pair consistent themselves.
     */
    private String marginList;
    private String marginSummary;
    private String royaltiesList;
    private String royaltiesSummary;
    private ProgressInfo runStatus;
    /**
     * Not computed from shopCategoryList: setting that String leaves this count unchanged, and the
     * reverse.
     */
    private int shopCategoryCount;
    private String shopCategoryList;
    private ShopDTO shopInfo;
    private ProgressInfo shopSalesTerritoryAudit;
    private ProgressInfo shopStatus;

    public void setAuditStatus(ProgressInfo auditStatus) {
        this.auditStatus = auditStatus;
    }
    public ProgressInfo getAuditStatus() {
        return this.auditStatus;
    }
    public void setContractStatus(ProgressInfo contractStatus) {
        this.contractStatus = contractStatus;
    }
    public ProgressInfo getContractStatus() {
        return this.contractStatus;
    }
    public void setMarginList(String marginList) {
        this.marginList = marginList;
    }
    public String getMarginList() {
        return this.marginList;
    }
    public void setMarginSummary(String marginSummary) {
        this.marginSummary = marginSummary;
    }
    public String getMarginSummary() {
        return this.marginSummary;
    }
    public void setRoyaltiesList(String royaltiesList) {
        this.royaltiesList = royaltiesList;
    }
    public String getRoyaltiesList() {
        return this.royaltiesList;
    }
    public void setRoyaltiesSummary(String royaltiesSummary) {
        this.royaltiesSummary = royaltiesSummary;
    }
    public String getRoyaltiesSummary() {
        return this.royaltiesSummary;
    }
    public void setRunStatus(ProgressInfo runStatus) {
        this.runStatus = runStatus;
    }
    public ProgressInfo getRunStatus() {
        return this.runStatus;
    }
    public void setShopCategoryCount(int shopCategoryCount) {
        this.shopCategoryCount = shopCategoryCount;
    }
    public int getShopCategoryCount() {
        return this.shopCategoryCount;
    }
    public void setShopCategoryList(String shopCategoryList) {
        this.shopCategoryList = shopCategoryList;
    }
    public String getShopCategoryList() {
        return this.shopCategoryList;
    }
    public void setShopSalesTerritoryAudit(ProgressInfo shopSalesTerritoryAudit) {
        this.shopSalesTerritoryAudit = shopSalesTerritoryAudit;
    }
    public ProgressInfo getShopSalesTerritoryAudit() {
        return this.shopSalesTerritoryAudit;
    }
    public void setShopStatus(ProgressInfo shopStatus) {
        this.shopStatus = shopStatus;
    }
    public ProgressInfo getShopStatus() {
        return this.shopStatus;
    }

    /**
     * Returns the stored ShopDTO reference as is, or null if setShopInfo was never called; no copy
     * is made, so changes to the returned object are seen here too.
     */
    public ShopDTO getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopDTO shopInfo) {
        this.shopInfo = shopInfo;
    }
}
