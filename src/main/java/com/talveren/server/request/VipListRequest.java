/*
 * Holds five query values, create and end times, an email, a search word and a page number, set
 * together by the one constructor or singly by setters.
 */
package com.talveren.server.request;

public class VipListRequest {
    private String createTime;
    private String email;
    /**
     * A boxed Integer, so it can be null, unlike an int; a caller unboxing it to int throws when
     * it is null.
     */
    private Integer page;
    private String searchWord;
    private String endTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Declaring only this constructor removes the implicit no-arg one; createTime and endTime stay
     * unparsed Strings with no ordering check.
     */
    public VipListRequest(String createTime, String email, Integer page, String searchWord, String endTime) {
        this.createTime = createTime;
        this.email = email;
        this.page = page;
        this.searchWord = searchWord;
        this.endTime = endTime;
    }
}
