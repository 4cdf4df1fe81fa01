/*
 * Flat holder for one notice: an id, a title, a content text and a creation time kept as a long.
 * It has only accessors with no checks, so unset strings stay null and unset numbers stay 0.
 */
package base1;

public class NoticeBean {

    private int noticeId;
    private String title;
    private String content;
    private long createDate;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
