/*
 * Wraps a single product, reusing the entry type of NewADBeanJson's product list.
 */
package base1;

public class ProductJson {

    private NewADBeanJson.ResultBean result;

    public NewADBeanJson.ResultBean getResult() {
        return result;
    }

    public void setResult(NewADBeanJson.ResultBean result) {
        this.result = result;
    }
}
