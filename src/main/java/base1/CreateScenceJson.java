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
            private int sceneType;

            public int getSceneType() {
                return sceneType;
            }

            public void setSceneType(int sceneType) {
                this.sceneType = sceneType;
            }
        }
    }
}
