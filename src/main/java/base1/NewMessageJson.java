/*
 * Data shape for a message list: a plain list of entries, each with a message type, a title, a
 * subtitle, content, image and target urls, a creation time, and alarm fields for the message, the
 * time and a shop number. All entries share one type, so any given entry may leave some of these
 * fields null. It has only accessors, so unset strings stay null and unset numbers read 0.
 */
package base1;

import java.util.List;

public class NewMessageJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int msgType;
        private String title;
        private String subTitle;
        private String content;
        private String imgUrl;
        private String targetUrl;
        /**
         * Stored as a long, so values above the int limit of 2,147,483,647 parse without wrapping;
         * alarmTime below is kept the same way.
         */
        private long createDate;
        private String alarmMsg;
        private long alarmTime;
        /**
         * A String, not a number, so any leading zeros in the value survive.
         */
        private String shopNo;

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getAlarmMsg() {
            return alarmMsg;
        }

        public void setAlarmMsg(String alarmMsg) {
            this.alarmMsg = alarmMsg;
        }

        public long getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(long alarmTime) {
            this.alarmTime = alarmTime;
        }

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }
    }
}
