/*
 * A plain pair of a label and a double count, built either empty or with both values at once.
 * Nothing checks either value.
 */
package base1;

/**
 * One point of a passenger count chart: its label and its count.
 */
public class CountUser {

    private String str;
    private double dou;

    public CountUser(String str, double dou) {
        this.str = str;
        this.dou = dou;
    }

    public CountUser() {
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public double getDou() {
        return dou;
    }

    public void setDou(double dou) {
        this.dou = dou;
    }
}
