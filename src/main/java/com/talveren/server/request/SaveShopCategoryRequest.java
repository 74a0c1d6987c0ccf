/*
 * Carries new shop categories in two parts: top-level names as a String array, and second-level
 * entries as ChildList objects that each name their parent by category id. Nothing here links a
 * parentCid to any name in parentName, and both are stored as given.
 */
package com.talveren.server.request;

import java.util.List;

/**
 * 保存新增的商家分类
 */
public class SaveShopCategoryRequest {

    /**
     * 新增的店铺分类集合
     */
    private List<ChildList> childList;

    /**
     * 新增的父级分类名称
     */
    private String[] parentName;

    public void setChildList(List<ChildList> childList) {
        this.childList = childList;
    }

    public List<ChildList> getChildList() {
        return childList;
    }

    /**
     * Keeps the array reference itself, so later writes into that array show through
     * getParentName.
     */
    public void setParentName(String[] parentName) {
        this.parentName = parentName;
    }

    public String[] getParentName() {
        return parentName;
    }


    /**
     * A non-static inner class, so each instance is created from an enclosing request, as in
     * request.new ChildList().
     */
    public class ChildList {
        /**
         * （二级分类）图片地址
         */
        private String imgUrl;

        /**
         * 新增的（二级）分类名称
         */
        private String childCategoryName;

        /**
         * 新增的（二级）分类的父分类id
         */
        private Integer parentCid;

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setChildCategoryName(String childCategoryName) {
            this.childCategoryName = childCategoryName;
        }

        public String getChildCategoryName() {
            return childCategoryName;
        }

        public void setParentCid(Integer parentCid) {
            this.parentCid = parentCid;
        }

        public Integer getParentCid() {
            return parentCid;
        }
    }


    public SaveShopCategoryRequest() {
    }

    public SaveShopCategoryRequest(List<ChildList> childList, String[] parentName) {
        this.childList = childList;
        this.parentName = parentName;
    }
}
