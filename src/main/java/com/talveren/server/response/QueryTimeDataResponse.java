/*
 * Reply envelope for business data over time: callers check code, use message on failure, and read
 * result, which may be null.
 */
package com.talveren.server.response;

/**
 * businessData/queryTimeData、queryOrderDataByMonth、queryOrderDataByYear 的应答：result.rows 为各时间点的经营数据。
 */
public class QueryTimeDataResponse {
    private int code;
    private String message;
    private QueryTimeDataResult result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public QueryTimeDataResult getResult() {
        return result;
    }
}
