/*
 * Reply shape holding a plain list of contacts, each a name and a phone string. The list is null
 * until set, so an absent result must be checked before iterating.
 */
package base1;

import java.util.List;

/**
 * Reply of the SOS contact query; the SOS list screen is handed it whole.
 */
public class SosPersonJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One SOS contact: the name shown and the number the SOS screen dials.
     */
    public static class ResultBean {
        private String name;
        /**
         * A String, so a leading zero or a plus sign in the number survives.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
