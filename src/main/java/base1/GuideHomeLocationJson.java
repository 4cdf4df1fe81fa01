/*
 * Holds a reply whose result object carries one latitude and longitude pair as doubles.
 */
package base1;

public class GuideHomeLocationJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Both are 0.0 when the reply omits them, which cannot be told apart from a real zero
         * coordinate.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
