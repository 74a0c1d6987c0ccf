package com.talveren.server.response;

import com.talveren.server.network.upload.UploadFile;

import java.util.List;

/**
 * An existing SKU of the item being edited, copied from GoodsInfo.skuInfos so the product page can
 * pre-fill the SKU rows: price, cost, seller code, stock, picture paths (relative, "null" for an
 * empty slot) with their UploadFile entries, and the SKU id as text.
 */
public class ProductEditSkuTemp {

    private double sellPrice;
    private double costPrice;
    private String sellerSkuCode;
    private int skuInventory;
    private List<String> images;
    private List<UploadFile> imagePaths;
    private String skuId;

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public String getSellerSkuCode() {
        return sellerSkuCode;
    }

    public void setSellerSkuCode(String sellerSkuCode) {
        this.sellerSkuCode = sellerSkuCode;
    }

    public int getSkuInventory() {
        return skuInventory;
    }

    public void setSkuInventory(int skuInventory) {
        this.skuInventory = skuInventory;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImagePaths(List<UploadFile> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
