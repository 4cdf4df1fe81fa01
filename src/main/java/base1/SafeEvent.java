/*
 * Wraps one string passed to the constructor; getMsg returns it, and nothing changes it
 * afterwards.
 */
package base1;

public class SafeEvent {
    private String boxId;

    public SafeEvent(String boxId){
        this.boxId=boxId;
    }

    public String getMsg() {
        return boxId;
    }
}
