package com.telteza.sishupath.story.Objects;

/**
 * One row of the other-apps list: display name, store package id and icon drawable.
 */
public class ProductApp {
    private String name;
    private String packageId;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
