package com.talveren.server.response;

import java.util.List;

/**
 * Reply of category/list: the platform category tree, first-level categories at the top.
 */
public class CategoryListResponse {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A first-level category with its second-level children.
     */
    public static class ResultBean {

        private String cname;
        private List<CategoryListBean> categoryList;

        public String getCname() {
            return cname;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }
    }
}
