/*
 * Holds a decoded reply whose single result object wraps usualList, a list of scenes, each an int
 * sceneType with a sceneName. Readers go from getResult to getUsualList to each entry, and result
 * or the list is null when the reply omits it.
 */
package base1;

import java.util.List;

public class CreateScenceJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<UsualListBean> usualList;

        public List<UsualListBean> getUsualList() {
            return usualList;
        }

        public void setUsualList(List<UsualListBean> usualList) {
            this.usualList = usualList;
        }

        public static class UsualListBean {
            /**
             * 0 when the reply leaves it out.
             */
            private int sceneType;
            private String sceneName;

            public int getSceneType() {
                return sceneType;
            }

            public void setSceneType(int sceneType) {
                this.sceneType = sceneType;
            }

            public String getSceneName() {
                return sceneName;
            }

            public void setSceneName(String sceneName) {
                this.sceneName = sceneName;
            }
        }
    }
}
