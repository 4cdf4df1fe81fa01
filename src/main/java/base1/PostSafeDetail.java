/*
 * Holds one box identifier, set by the only constructor and changed through setBOXID.
 */
package base1;

public class PostSafeDetail {
    //箱子编号
    private String boxID;

    public PostSafeDetail(String BOXID) {
        this.boxID = BOXID;
    }

    public String getBOXID() {
        return boxID;
    }

    public void setBOXID(String BOXID) {
        this.boxID = BOXID;
    }
}
