/*
 * Both values are set only in the constructor, and obj is untyped, so the receiver must cast it
 * according to the flag.
 */
package base1;

/**
 * EventBus message from the video player; flag 186 carries the current stream speed in obj.
 */
public class VideoStream {

    private int flag;
    private Object obj;

    public VideoStream(int flag, Object obj) {
        this.flag = flag;
        this.obj = obj;
    }

    public int getFlag() {
        return flag;
    }

    public Object getObj() {
        return obj;
    }
}
