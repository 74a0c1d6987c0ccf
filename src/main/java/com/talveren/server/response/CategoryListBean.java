package com.talveren.server.response;

import java.util.List;

/**
 * A second- or third-level platform category with its children (category/list).
 */
public class CategoryListBean {

    private Integer cid;
    private String cname;
    private List<CategoryListBean> categoryList;

    public Integer getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }
}
