package com.talveren.server.response;

/**
 * Event posted (sticky) when a member's address is edited or deleted, so the valet order screen
 * can update the address it shows. Only the id is set when the address was deleted.
 */
public class SendValetBean {

    private String id;
    private String name;
    private String phone;
    private String addres;

    public SendValetBean() {
    }

    public SendValetBean(String id, String name, String phone, String addres) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.addres = addres;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddres() {
        return addres;
    }

    @Override
    public String toString() {
        return "SendValetBean{id=" + id + ", name=" + name + ", phone=" + phone + ", addres=" + addres + "}";
    }
}
