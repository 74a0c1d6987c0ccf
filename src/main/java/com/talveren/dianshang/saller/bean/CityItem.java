package com.talveren.dianshang.saller.bean;

/**
 * One region of the region data in assets (province.json, city.json, area.json, town.json): its
 * id, administrative code, name, the code of the region it lies in and its level ("1" province,
 * "2" city, "3" district, "4" town). Pickers show its name.
 */
public class CityItem {

    private String id;
    private String code;
    private String name;
    private String parentCode;
    private String level;
    /**
     * Index of this region in the list it was picked from; set by the pickers, not read from the
     * data.
     */
    private transient int position;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getLevel() {
        return level;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The text option pickers show for this region.
     */
    public String getPickerViewText() {
        return name;
    }
}
