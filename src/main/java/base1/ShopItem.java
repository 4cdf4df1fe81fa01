/*
 * Unlike the reply shapes, this is built directly through its constructor with both values, and
 * the setters let a row be changed later.
 */
package base1;

/**
 * One menu row of a shop: a name and the image resource shown beside it.
 */
public class ShopItem {

    private String name;
    private int img;

    public ShopItem(String name, int img) {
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
