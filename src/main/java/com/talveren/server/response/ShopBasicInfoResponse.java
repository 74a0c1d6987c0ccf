/*
 * Models the shop base-info reply with getters only: callers check code, then read result for the
 * shop data, its audit status and its category map.
 */
package com.talveren.server.response;

import java.util.Map;

/**
 * shopInfo/getShopBaseInfo 的应答：店铺基础信息、审核状态和经营类目。
 */
public class ShopBasicInfoResponse {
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
     * 店铺基础信息。
     */
    public static class ResultBean {
        private ShopInfoBean shopInfo;
        /** 0 审核中，1 通过，2 不通过 */
        private int auditStatus;
        /** 经营类目：类目代码到类目名，界面逐行显示类目名 */
        private Map<String, String> categoryNameList;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        /**
         * A plain int, so a missing value reads as 0, the under-review state.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        public Map<String, String> getCategoryNameList() {
            return categoryNameList;
        }
    }
}
