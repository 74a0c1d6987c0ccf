/*
 * Reply wrapper for one page of notices, read through getters only: code and message give the
 * outcome, and result carries the page counters and the records. Each RecordsBean is one notice,
 * whose status value decides whether it is published.
 */
package com.talveren.server.response;

import java.util.List;

/**
 * notice/queryList 的应答：一页店铺公告。
 */
public class GongGaoItem {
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
     * 一页公告和分页信息。
     */
    public static class ResultBean {
        /**
         * Both counters are primitive ints, so each reads 0 when the reply omits it.
         */
        private int totalPage;
        private int totalCount;
        private List<RecordsBean> records;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一条公告；status 为 1 表示已发布。
         */
        public static class RecordsBean {
            private int id;
            /**
             * platformId is an Integer, so unlike the int fields it stays null when the reply
             * omits it.
             */
            private Integer platformId;
            private String title;
            /** HTML 文本 */
            private String content;
            /**
             * Only 1 is documented here as published; NoticePublishRequest sends 2 to take a
             * notice down.
             */
            private int status;
            /**
             * created and modified are kept as text exactly as received; no date parsing happens
             * here.
             */
            private String created;
            private String modified;

            public int getId() {
                return id;
            }

            public Integer getPlatformId() {
                return platformId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getStatus() {
                return status;
            }

            public String getCreated() {
                return created;
            }

            public String getModified() {
                return modified;
            }
        }
    }
}
