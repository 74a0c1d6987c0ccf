// Stand-in for citypickerview (com.lljjcoder), JD style, which no registry here serves.
package com.lljjcoder.bean;

/**
 * A district chosen in the city picker.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
