/*
 * Holds a reply whose result is a list of model entries, each with a models_name, a brand_logo, a
 * brand_id and a manufacturer.
 */
package base1;

import java.io.Serializable;
import java.util.List;

public class JXCarSortCJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so one entry can be written out with Java serialization on its own; its fields
     * are Strings and an int, which serialize as they are.
     */
    public static class ResultBean implements Serializable {
        private String models_name;
        private String brand_logo;
        /**
         * Uses the same brand_id key as the brand entries of JXCarSortAJson, and is 0 when absent.
         */
        private int brand_id;
        private String manufacturer;

        public String getModels_name() {
            return models_name;
        }

        public void setModels_name(String models_name) {
            this.models_name = models_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }
    }
}
