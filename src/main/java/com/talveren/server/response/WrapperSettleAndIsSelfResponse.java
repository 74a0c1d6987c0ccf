package com.talveren.server.response;

/**
 * Reply envelope of afterSaleSeller/verifySettleMent: whether the shop is self-run and whether the
 * order already has a settlement.
 */
public class WrapperSettleAndIsSelfResponse {

    private int code;
    private String message;
    private SettleAndIsSelfResponse result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SettleAndIsSelfResponse getResult() {
        return result;
    }

    /**
     * selfShop: the shop is run by the platform itself. success: a settlement for the order has
     * been made, so a refund can only be done offline.
     */
    public static class SettleAndIsSelfResponse {

        private boolean selfShop;
        private boolean success;

        public boolean getSelfShop() {
            return selfShop;
        }

        public boolean getSuccess() {
            return success;
        }
    }
}
