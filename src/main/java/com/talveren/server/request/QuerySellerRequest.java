/*
 * Holds a paged seller query: page number, state filter and keyword, plus an optional buyer id.
 * Neither constructor is empty, so page, state and keyword are always passed in at creation.
 */
package com.talveren.server.request;

public class QuerySellerRequest {
    private Integer page;
    private Integer state;
    private String keyWord;
    private Long buyerId;

    /**
     * This overload leaves buyerId null. Use the four-argument form, or setBuyerId, when the query
     * is for one buyer.
     */
    public QuerySellerRequest(Integer page, Integer state, String keyWord) {
        this.page = page;
        this.state = state;
        this.keyWord = keyWord;
    }

    /**
     * The buyer id comes first here, ahead of the same three values the other constructor takes.
     */
    public QuerySellerRequest(Long buyerId, Integer page, Integer state, String keyWord) {
        this.buyerId = buyerId;
        this.page = page;
        this.state = state;
        this.keyWord = keyWord;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return state;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }
}
