// Stand-in for citypickerview (com.lljjcoder), JD style, which no registry here serves.
package com.lljjcoder.bean;

/**
 * A province chosen in the city picker.
 */
public class ProvinceBean {

    /** The region's code in the region data. */
    private final String id;
    private final String name;

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
