/*
 * Holds a decoded reply whose result is a list of alarm entries, each with a guid, a time, a read
 * flag and a picture path. A mapper fills it through the getter and setter pairs, and result stays
 * null when the reply has no such field.
 */
package base1;

import java.util.List;

public class CatAlarmJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String alarmGuid;
        /**
         * A long, so a large time value fits without overflow; the unit is set by the sender.
         */
        private long alarmTime;
        /**
         * Kept as an int, not a boolean, and it is 0 when the reply leaves it out.
         */
        private int isRead;
        private String picturePath;

        public String getAlarmGuid() {
            return alarmGuid;
        }

        public void setAlarmGuid(String alarmGuid) {
            this.alarmGuid = alarmGuid;
        }

        public long getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(long alarmTime) {
            this.alarmTime = alarmTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
    }
}
