// Stand-in for citypickerview (com.lljjcoder), JD style, which no registry here serves.
package com.lljjcoder.bean;

/**
 * A city chosen in the city picker.
 */
public class CityBean {

    /** The region's code in the region data. */
    private final String id;
    private final String name;

    public CityBean(String id, String name) {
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
