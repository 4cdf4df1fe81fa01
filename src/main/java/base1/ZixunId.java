/*
 * An immutable pair set once in the constructor; the id is an int, so it is carried as a number,
 * not as text.
 */
package base1;

/**
 * EventBus message naming a news item (flag 191) by its id.
 */
public class ZixunId {

    private int flag;
    private int id;

    public ZixunId(int flag, int id) {
        this.flag = flag;
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }
}
