// Stand-in for citypickerview (com.lljjcoder), JD style, which no registry here serves.
package com.lljjcoder.bean;

/**
 * A city chosen in the city picker.
 */
public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
