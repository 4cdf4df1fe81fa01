/*
 * Plain data holder for a list of alarm entries. Each entry holds a message, a time, a level, a
 * shop number and name, and a read flag. All values are stored and returned as given, with no
 * checking.
 */
package base1;

import java.util.List;

public class AlarmBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String alarmMsg;
        /**
         * Held as a long, so values larger than an int fit.
         */
        private long alarmTime;
        private int alarmLevel;
        private String shopNo;
        private String shopName;
        /**
         * Like alarmLevel, a plain int; any value given is kept, and it reads 0 until set.
         */
        private int isRead;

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

        public int getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(int alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
