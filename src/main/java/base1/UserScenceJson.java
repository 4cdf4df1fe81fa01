/*
 * Reply shape for the user's scenes: a plain list of entries, each with a name, an int type and a
 * scene number string. Unlike ScenceJson it carries the type and is not Serializable, so these
 * entries cannot go where Java serialization is required.
 */
package base1;

import java.util.List;

public class UserScenceJson {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private int type;
        private String sceneNo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSceneNo() {
            return sceneNo;
        }

        public void setSceneNo(String sceneNo) {
            this.sceneNo = sceneNo;
        }
    }
}
