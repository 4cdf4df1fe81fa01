/*
 * Holds a reply whose result is a single int, which is 0 when absent.
 */
package base1;

public class GroupNewMessage {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
