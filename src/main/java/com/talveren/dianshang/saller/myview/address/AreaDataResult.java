package com.talveren.dianshang.saller.myview.address;

/**
 * One level chosen in the address picker: the area's id, its region code, its name, and the
 * row position it had in that level's list (kept so the list can scroll back to it).
 */
public class AreaDataResult {

    private String areaId;
    private String code;
    private String areaName;
    private int position;

    public AreaDataResult(String areaId, String code, String areaName, int position) {
        this.areaId = areaId;
        this.code = code;
        this.areaName = areaName;
        this.position = position;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCode() {
        return code;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getPosition() {
        return position;
    }
}
