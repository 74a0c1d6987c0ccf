package com.talveren.server.request;

/**
 * Body of distribution/updateItem, built from three values by APIAction.getUpdateItemRequest.
 */
public class UpdateItemRequest {

    private String itemId;
    private String spuCode;
    private String tooltipOneTitle;

    public UpdateItemRequest(String itemId, String spuCode, String tooltipOneTitle) {
        this.itemId = itemId;
        this.spuCode = spuCode;
        this.tooltipOneTitle = tooltipOneTitle;
    }
}
