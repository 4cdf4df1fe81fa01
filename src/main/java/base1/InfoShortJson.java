/*
 * Holds a status code and one result carrying two activity strings and two integer counts. Every
 * accessor reads or writes one field with no checks, and result stays null until setResult is
 * called.
 */
package base1;

public class InfoShortJson {

    private ResultBean result;
    /**
     * Reads 0 when never set.
     */
    private int code;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested holder for the two strings and two counts; the strings start as null.
     */
    public static class ResultBean {

        private String productPushActivity;
        private String infoPushActivity;
        /**
         * Both counts are primitive ints, so each reads 0 until set and cannot show whether a
         * value was ever assigned.
         */
        private int productCount;
        private int infoCount;

        public String getProductPushActivity() {
            return productPushActivity;
        }

        public void setProductPushActivity(String productPushActivity) {
            this.productPushActivity = productPushActivity;
        }

        public String getInfoPushActivity() {
            return infoPushActivity;
        }

        public void setInfoPushActivity(String infoPushActivity) {
            this.infoPushActivity = infoPushActivity;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public int getInfoCount() {
            return infoCount;
        }

        public void setInfoCount(int infoCount) {
            this.infoCount = infoCount;
        }
    }
}
