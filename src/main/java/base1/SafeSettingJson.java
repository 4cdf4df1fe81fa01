/*
 * Wraps one box's settings in a result object. The sensitivity is a String, so code that tests
 * levels compares text such as "2" with equals rather than comparing ints, and an unset value is
 * null.
 */
package base1;

public class SafeSettingJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The box's settings: its record id, name and anti-theft sensitivity ("1" low, "2" middle, "3" high).
     */
    public static class ResultBean {
        private String id;
        private String boxName;
        /**
         * Nothing here limits the value to the three levels; any string is kept as given.
         */
        private String sensitivity;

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

        public String getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
        }
    }
}
