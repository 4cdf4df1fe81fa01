/*
 * Mutable pair of a menu row's label and image resource id. Both are set at construction and can
 * be changed through setters; nothing here is read from JSON.
 */
package com.zalvara.edun.home.model.scene;

/**
 * One menu row of a home: a name and the image resource shown beside it.
 */
public class HomeItem {

    private String name;
    private int img;

    public HomeItem(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
