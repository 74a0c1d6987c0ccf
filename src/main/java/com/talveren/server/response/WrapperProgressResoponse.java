/*
 * Holds the onboarding-progress reply read-only. getResult yields the ProgressResoponse body, or
 * null if nothing set it.
 */
package com.talveren.server.response;

/**
 * sellerInfo/initProgress 的应答：result 为入驻各步骤的状态和店铺信息。
 */
public class WrapperProgressResoponse {
    private int code;
    private String message;
    private ProgressResoponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ProgressResoponse getResult() {
        return result;
    }
}
