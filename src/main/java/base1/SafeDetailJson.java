/*
 * Wraps one box's real-time state in a result object. Every state field is a String, so callers
 * compare text with equals rather than reading booleans. An absent field is null, and calling
 * equals on it directly would throw, so the safe form is "on".equals(value).
 */
package base1;

public class SafeDetailJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The box's real-time state: armed (defence) and bell (alarm) are "on" or "off"; id is the box's
     * record id, which the alarm phone is saved under.
     */
    public static class ResultBean {
        private String id;
        private String boxName;
        private String defence;
        private String alarm;
        /**
         * Kept as a String, so a leading zero or a plus sign in the phone number is not lost.
         */
        private String alarmTel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBoxName() {
            return boxName;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public String getDefence() {
            return defence;
        }

        public void setDefence(String defence) {
            this.defence = defence;
        }

        public String getAlarm() {
            return alarm;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public String getAlarmTel() {
            return alarmTel;
        }

        public void setAlarmTel(String alarmTel) {
            this.alarmTel = alarmTel;
        }
    }
}
