package com.talveren.server.request;

/**
 * Query of distribution/deleteItem (sent through postWidthParameter): the distribution item to
 * delete.
 */
public class DeleteItemRequest {

    private String distributionItemId;

    public DeleteItemRequest(String distributionItemId) {
        this.distributionItemId = distributionItemId;
    }
}
