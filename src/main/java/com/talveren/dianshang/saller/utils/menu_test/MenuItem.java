package com.talveren.dianshang.saller.utils.menu_test;

/**
 * One tile of the "more" menu: the id the click dispatches on, its icon and its name (both
 * resource ids).
 */
public class MenuItem {

    private int menu_id;
    private int img_id;
    private int name;

    public MenuItem(int menu_id, int img_id, int name) {
        this.menu_id = menu_id;
        this.img_id = img_id;
        this.name = name;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public int getImg_id() {
        return img_id;
    }

    public int getName() {
        return name;
    }
}
