/*
 * Wraps a set of integer ids, which, being a Set, holds each id at most once.
 */
package base1;

import java.util.Set;

public class NoticeNum {
    private Set<Integer> noticeIdList;

    @Override
    public String toString() {
        return "NoticeNum{" +
                "noticeIdList=" + noticeIdList +
                '}';
    }

    public Set<Integer> getNoticeIdList() {
        return noticeIdList;
    }

    /**
     * Keeps the caller's set itself, so later changes to it show here.
     */
    public void setNoticeIdList(Set<Integer> noticeIdList) {
        this.noticeIdList = noticeIdList;
    }

    public NoticeNum(Set<Integer> noticeIdList) {
        this.noticeIdList = noticeIdList;
    }

    public NoticeNum() {
    }
}
