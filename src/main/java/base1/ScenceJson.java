/*
 * Holds a list of scenes, each with a name and a scene number string. Both classes implement
 * Serializable, and the nested type has to as well, because Java serialization of the outer object
 * walks the list and an entry that is not Serializable throws NotSerializableException.
 */
package base1;

import java.io.Serializable;
import java.util.List;

public class ScenceJson implements Serializable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String name;
        private String sceneNo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSceneNo() {
            return sceneNo;
        }

        public void setSceneNo(String sceneNo) {
            this.sceneNo = sceneNo;
        }
    }
}
