/*
 * Holds a car's isOnCard flag, card, logo, brand, type and fuel. toString prints it as JSON
 * through fastjson, so string concatenation or String.valueOf on a CarJson yields the JSON text.
 */
package base1;

import com.alibaba.fastjson.JSON;

/**
 * A car as sent in the "carJson" form field when a car scene is created or edited.
 */
public class CarJson {

    /**
     * An int rather than a boolean, so it is written as a number in the JSON.
     */
    private int isOnCard;
    private String card;
    private String logo;
    private String brand;
    private String type;
    private String fuel;

    public int getIsOnCard() {
        return isOnCard;
    }

    public void setIsOnCard(int isOnCard) {
        this.isOnCard = isOnCard;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    /**
     * The JSON text of this car, as the server expects it.
     */
    @Override
    public String toString() {
        // fastjson builds the text from the getters, so every getX adds a key x, and a getter
        // added later adds a key too. By default, null string fields are left out.
        return JSON.toJSONString(this);
    }
}
