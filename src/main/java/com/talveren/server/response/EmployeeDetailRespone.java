/*
 * Reply read through getters only: code and message give the outcome, and result.resources lists
 * each grantable permission with an id and a display name.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * authority/shopEmployeeUpdate 的应答：result.resources 为该模块可分配的全部权限。
 */
public class EmployeeDetailRespone {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 可分配的权限。
     */
    public static class ResultBean {
        private List<ResourcesBean> resources;

        public List<ResourcesBean> getResources() {
            return resources;
        }

        /**
         * 一项权限。
         */
        public static class ResourcesBean {
            private String id;
            private String resourceName;

            public String getId() {
                return id;
            }

            /**
             * resourceName is a permission name, the same kind of text DianYuanItem joins with "|"
             * in resourceIds, so held permissions can be matched by name.
             */
            public String getResourceName() {
                return resourceName;
            }
        }
    }
}
