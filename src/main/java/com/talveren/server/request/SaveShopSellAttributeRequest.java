package com.talveren.server.request;

import java.util.List;

/**
 * One entry of the attribute/saveShopSellAttribute body (sent as a one-element list). A null id
 * creates a new shop sale attribute named name with the given values; an existing id adds the
 * values to that attribute.
 */
public class SaveShopSellAttributeRequest {

    private Integer id;
    private String name;
    private Integer attrChoseType;
    private Integer status;
    private List<Values> values;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttrChoseType(Integer attrChoseType) {
        this.attrChoseType = attrChoseType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setValues(List<Values> values) {
        this.values = values;
    }

    /**
     * A value to add. Inner (non-static) class: callers create it through an enclosing request.
     * A null or 0 id means a new value.
     */
    public class Values {
        private Integer id;
        private Integer attrId;
        private String name;
        private Integer status;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setAttrId(Integer attrId) {
            this.attrId = attrId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
