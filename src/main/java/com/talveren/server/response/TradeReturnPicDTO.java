package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Table;

/**
 * One proof picture of a refund request, as a path relative to the file server directory. Stored
 * by xUtils in "tradereturnpicdto".
 */
@Table(name = "tradereturnpicdto")
public class TradeReturnPicDTO {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
