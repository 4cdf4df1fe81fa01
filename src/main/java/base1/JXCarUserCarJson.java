/*
 * Holds a reply whose result is a list of the user's cars, each with a type string, a logo string
 * and an isDefaultCar flag.
 */
package base1;

import java.io.Serializable;
import java.util.List;

public class JXCarUserCarJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** Serializable: the car list hands a tapped car to its detail screen. */
    public static class ResultBean implements Serializable {
        private String type;
        private String logo;
        /**
         * An int flag that is 0 when absent. Nothing here makes sure that only one car in the list
         * carries the default value.
         */
        private int isDefaultCar;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getIsDefaultCar() {
            return isDefaultCar;
        }

        public void setIsDefaultCar(int isDefaultCar) {
            this.isDefaultCar = isDefaultCar;
        }
    }
}
