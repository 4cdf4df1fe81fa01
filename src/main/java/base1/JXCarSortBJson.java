/*
 * Holds a reply whose result is a flat list of car series, each an int car_series_id with a
 * car_series_name. The list is null when the reply lacks it.
 */
package base1;

import java.util.List;

public class JXCarSortBJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * 0 when absent, so a missing id reads as 0.
         */
        private int car_series_id;
        private String car_series_name;

        public int getCar_series_id() {
            return car_series_id;
        }

        public void setCar_series_id(int car_series_id) {
            this.car_series_id = car_series_id;
        }

        public String getCar_series_name() {
            return car_series_name;
        }

        public void setCar_series_name(String car_series_name) {
            this.car_series_name = car_series_name;
        }
    }
}
