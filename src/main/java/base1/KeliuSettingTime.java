/*
 * Holds a reply whose result object carries a start hour and an end hour as strings.
 */
package base1;

public class KeliuSettingTime {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Unparsed strings. Nothing here checks that the start comes before the end or that either
         * matches an entry of Config.times.
         */
        private String startHour;
        private String endHour;

        public String getStartHour() {
            return startHour;
        }

        public void setStartHour(String startHour) {
            this.startHour = startHour;
        }

        public String getEndHour() {
            return endHour;
        }

        public void setEndHour(String endHour) {
            this.endHour = endHour;
        }
    }
}
