/*
 * Describes a counter row stored through the xUtils database layer. @Table maps the class to the
 * basemmcounterdto table, and the fields hold a name, counters, ids, a type and a URL behind plain
 * getters and setters.
 */
package com.talveren.server.response;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "basemmcounterdto")
public class BaseMmCounterDTO {

    private String cName;
    /**
     * counter and totalCounter are stored separately; nothing keeps counter within totalCounter or
     * updates one when the other changes.
     */
    private int counter;
    private String createTime;
    private int dbtype;

    @Id(column = "menuid")
    @NoAutoIncrement
    private String menuid;

    private int mmid;
    private int storeid;
    private int totalCounter;
    private int type;
    private String url;
    private int userid;

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCName() {
        return cName;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getCounter() {
        return counter;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDbtype(int dbtype) {
        this.dbtype = dbtype;
    }

    public int getDbtype() {
        return dbtype;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMmid(int mmid) {
        this.mmid = mmid;
    }

    public int getMmid() {
        return mmid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setTotalCounter(int totalCounter) {
        this.totalCounter = totalCounter;
    }

    public int getTotalCounter() {
        return totalCounter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getUserid() {
        return userid;
    }
}
