package com.talveren.server.response;

import java.util.List;

/**
 * Reply envelope whose result is a list of dictionary entries (delivery/selectDeliveryCompany).
 */
public class WrapperListDictionaryDTO {

    private int code;
    private String message;
    private List<DictionaryDTO> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DictionaryDTO> getResult() {
        return result;
    }
}
