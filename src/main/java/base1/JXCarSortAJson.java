/*
 * Holds a reply whose result is a list of groups, each keyed by an initial string and holding a
 * carBrandList of brands. Each brand has an int brand_id, a name and a logo string. Readers walk
 * the groups in the order received and then each group's brands, and nothing here sorts them or
 * checks that initials are unique.
 */
package base1;

import java.util.List;

public class JXCarSortAJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String initial;
        private List<CarBrandListBean> carBrandList;

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public List<CarBrandListBean> getCarBrandList() {
            return carBrandList;
        }

        public void setCarBrandList(List<CarBrandListBean> carBrandList) {
            this.carBrandList = carBrandList;
        }

        public static class CarBrandListBean {
            /**
             * The snake-case names match the JSON keys directly, and brand_id is 0 when absent.
             */
            private int brand_id;
            private String brand_name;
            private String brand_logo;

            public int getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(int brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            public void setBrand_logo(String brand_logo) {
                this.brand_logo = brand_logo;
            }
        }
    }
}
