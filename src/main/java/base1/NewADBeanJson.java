/*
 * Data shape for a list of products: the outer object holds a plain list of entries, each
 * describing one product by id, name, image, unit, unit price, a discussPersonally value and a
 * model url. It has only getters and setters, so absent fields keep Java defaults: null for
 * strings and the list, 0 for the numbers.
 */
package base1;

import java.util.List;

public class NewADBeanJson {

    /**
     * ProductJson reuses the nested ResultBean type for a single product, so changing these fields
     * changes both shapes.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int stageproductId;
        private String productName;
        private String productImg;
        private int productUnit;
        /**
         * Held as a double, so prices are binary floating point; sums and equality tests can show
         * rounding, since 0.1 + 0.2 is not exactly 0.3.
         */
        private double productUnitPrice;
        private int discussPersonally;
        private String productModelUrl;

        public int getStageproductId() {
            return stageproductId;
        }

        public void setStageproductId(int stageproductId) {
            this.stageproductId = stageproductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public int getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(int productUnit) {
            this.productUnit = productUnit;
        }

        public double getProductUnitPrice() {
            return productUnitPrice;
        }

        public void setProductUnitPrice(double productUnitPrice) {
            this.productUnitPrice = productUnitPrice;
        }

        public int getDiscussPersonally() {
            return discussPersonally;
        }

        public void setDiscussPersonally(int discussPersonally) {
            this.discussPersonally = discussPersonally;
        }

        public String getProductModelUrl() {
            return productModelUrl;
        }

        public void setProductModelUrl(String productModelUrl) {
            this.productModelUrl = productModelUrl;
        }
    }
}
