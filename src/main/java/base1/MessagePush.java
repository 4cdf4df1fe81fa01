/*
 * Both fields are set once by the constructor and only read afterwards, since there are no
 * setters.
 */
package base1;

/**
 * EventBus message for a push: its flag (194 defence state change, 190 safe box message) and the id it concerns.
 */
public class MessagePush {

    private int flag;
    private String id;

    public MessagePush(int flag, String id) {
        this.flag = flag;
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }
}
