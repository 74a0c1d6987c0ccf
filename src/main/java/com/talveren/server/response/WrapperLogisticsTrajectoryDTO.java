/*
 * Holds the logistics-track reply for one order read-only. getResult yields the
 * LogisticsTrajectoryDTO body, or null if nothing set it.
 */
package com.talveren.server.response;

/**
 * Reply envelope of delivery/selectDeliverMessageByOrderId.
 */
public class WrapperLogisticsTrajectoryDTO {

    private int code;
    private String message;
    private LogisticsTrajectoryDTO result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LogisticsTrajectoryDTO getResult() {
        return result;
    }
}
