/*
 * Wraps one date string, set either through the constructor or through setDate.
 */
package base1;

public class GroupMessageDate {

    /**
     * Package-private with no default value, so it stays null after the no-argument constructor
     * until setDate is called.
     */
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public GroupMessageDate(String date) {
        this.date = date;
    }
    public GroupMessageDate() {

    }
}
