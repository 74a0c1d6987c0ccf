package com.talveren.server.response;

import java.util.List;

/**
 * Reply of attribute/getPlantformCategory: the attributes of the item's platform category, each
 * with its value list.
 */
public class GetPlantformCategoryRespone {

    private int code;
    private String message;
    private List<PlantCategoryResult> result;

    public int getCode() {
        return code;
    }

    public List<PlantCategoryResult> getResult() {
        return result;
    }
}
