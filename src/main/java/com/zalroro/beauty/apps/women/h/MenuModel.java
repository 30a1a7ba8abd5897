/*
 * Plain data for one menu entry: a drawable resource id for its icon, a display name and a
 * selected flag, plus a toString that prints all three.
 */
package com.zalroro.beauty.apps.women.h;

public class MenuModel {

    public int icon;
    public String name;
    public boolean selected = false;

    public MenuModel(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MenuModel{" +
                "menuIcon=" + icon +
                ", menuName='" + name + '\'' +
                ", isSelected=" + selected +
                '}';
    }
}
