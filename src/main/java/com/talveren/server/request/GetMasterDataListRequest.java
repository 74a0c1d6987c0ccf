/*
 * Holds seven values, four Integers and three Strings, either set at once or left null by the
 * empty constructor and then filled one by one through setters. Getters return the stored values
 * unchanged.
 */
package com.talveren.server.request;

/**
 * @desc    主数据查询
 */
public class GetMasterDataListRequest {

    /**
     * platformId1 and platformId2 are separate Integer fields with no link between them here; each
     * is set and read on its own.
     */
    private Integer platformId1;
    private String itemName;
    private Integer page;
    private Integer platformId2;
    private String masterDataId;
    private String productModel;
    private Integer cid;

    public void setPlatformId1(Integer platformId1) {
        this.platformId1 = platformId1;
    }

    public Integer getPlatformId1() {
        return platformId1;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setPlatformId2(Integer platformId2) {
        this.platformId2 = platformId2;
    }

    public Integer getPlatformId2() {
        return platformId2;
    }

    public void setMasterDataId(String masterDataId) {
        this.masterDataId = masterDataId;
    }

    public String getMasterDataId() {
        return masterDataId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getCid() {
        return cid;
    }

    /**
     * Every field starts null, so a caller sets only the values it needs.
     */
    public GetMasterDataListRequest() {

    }

    /**
     * Two adjacent String parameters, masterDataId and productModel, can be swapped without any
     * compile error, so argument order must follow this signature exactly.
     */
    public GetMasterDataListRequest(Integer platformId1, String itemName, Integer page, Integer platformId2,
                                    String masterDataId, String productModel, Integer cid) {
        this.platformId1 = platformId1;
        this.itemName = itemName;
        this.page = page;
        this.platformId2 = platformId2;
        this.masterDataId = masterDataId;
        this.productModel = productModel;
        this.cid = cid;
    }
}
