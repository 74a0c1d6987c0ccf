package com.talveren.server.response;

import java.util.List;

/**
 * Reply of category/getFirstCategory and category/getChildCategory: result is the platform
 * categories of one level.
 */
public class WrapperListCategoryResponse {

    private int code;
    private String message;
    private List<CategoryResponse> result;

    public int getCode() {
        return code;
    }

    public List<CategoryResponse> getResult() {
        return result;
    }
}
