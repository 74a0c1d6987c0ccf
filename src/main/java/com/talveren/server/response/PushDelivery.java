/*
 * Holds three Strings and one LastResult reference, set and read through plain accessors with no
 * checks; any field that was never set reads as null.
 */
package com.talveren.server.response;

public class PushDelivery {
    private String billstatus;
    /**
     * Kept by reference, so changes made to that object after setLastResult show through
     * getLastResult.
     */
    private LastResult lastResult;
    private String message;
    private String polling;

    public void setBillstatus(String billstatus){
        this.billstatus = billstatus;
    }
    public String getBillstatus(){
        return this.billstatus;
    }
    public void setLastResult(LastResult lastResult){
        this.lastResult = lastResult;
    }
    public LastResult getLastResult(){
        return this.lastResult;
    }
    public void setMessage(String message){
        this.message = message;
    }
    public String getMessage(){
        return this.message;
    }
    public void setPolling(String polling){
        this.polling = polling;
    }
    public String getPolling(){
        return this.polling;
    }
}
