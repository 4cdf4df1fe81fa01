/*
 * Reply shape for a box's alarm messages: a plain list of entries, each with a description, an
 * alarm time and an alarmLeve. All three are Strings, so the time is carried as text and is not
 * parsed into a number or a date here.
 */
package base1;

import java.util.List;

public class SafeMessageJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String description;
        private String alarmTime;
        private String alarmLeve;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public String getAlarmLeve() {
            return alarmLeve;
        }

        public void setAlarmLeve(String alarmLeve) {
            this.alarmLeve = alarmLeve;
        }
    }
}
