package com.talveren.server.response;

import java.util.List;
import java.util.Map;

/**
 * Reply of shopCategory/saveShopCategory. result.parent lists the first-level categories just
 * created and result.child the second-level ones, each as a map holding at least "id" (the new
 * category id) and "cname"; values are read as text.
 */
public class WrapperAddShopCategoryResponse {

    private int code;
    private String message;
    private AddShopCategoryResult result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AddShopCategoryResult getResult() {
        return result;
    }

    /**
     * The categories created by one save, split by level.
     */
    public static class AddShopCategoryResult {

        private List<Map<String, String>> parent;
        private List<Map<String, String>> child;

        public List<Map<String, String>> getParent() {
            return parent;
        }

        public List<Map<String, String>> getChild() {
            return child;
        }
    }
}
