package com.talveren.dianshang.saller.bean;

import com.talveren.server.network.upload.UploadFile;

import java.util.List;

/**
 * Pictures of one SKU (one combination of sale-attribute tags): five slots, each with the address
 * shown (images, "null" for an empty slot) and the file to upload or already uploaded
 * (imagePaths), plus the SKU id when the SKU exists on the server.
 */
public class ImageSettingGroupItem {

    private List<TagItem> tags;
    private List<String> images;
    private List<UploadFile> imagePaths;
    private String skuId;

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<UploadFile> getImagePaths() {
        return imagePaths;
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
