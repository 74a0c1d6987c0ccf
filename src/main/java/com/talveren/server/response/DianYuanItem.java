/*
 * Reply wrapper read top-down through getters only: code and message report the outcome, result
 * holds the page and its page count, and each RecordsBean describes one staff member. There are no
 * setters, so only deserialization fills these objects.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * authority/queryList 的应答：一页店员。
 */
public class DianYuanItem {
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
     * 一页店员和总页数。
     */
    public static class ResultBean {
        /**
         * totalPage is a primitive int, so it reads 0 if the reply omits it.
         */
        private int totalPage;
        private List<RecordsBean> records;

        public int getTotalPage() {
            return totalPage;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一名店员。
         */
        public static class RecordsBean {
            /** 店员用户 id（数字文本） */
            private String userId;
            /** 登录账号 */
            private String username;
            private String nickName;
            /** 已有权限的名称，以 "|" 分隔 */
            private String resourceIds;

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * Returned as raw text and never split here; with String.split the "|" must be
             * escaped, because it is a regex metacharacter.
             */
            public String getResourceIds() {
                return resourceIds;
            }
        }
    }
}
