/*
 * Holds a reply whose Serializable result object declares no properties, so only whether result is
 * null can be read.
 */
package base1;

import java.io.Serializable;

public class HomeServiceJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
    }
}
