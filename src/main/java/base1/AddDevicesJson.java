/*
 * Plain data holder for the device-type query: result wraps a list of usualTypes. Each entry
 * carries an id, ownerScene, addType and a name. ItemAddDevicesAdatper reads getName for display.
 * Every getter returns the stored value as is, so result and the list stay null until set.
 */
package base1;

import java.util.List;

public class AddDevicesJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<UsualTypesBean> usualTypes;

        public List<UsualTypesBean> getUsualTypes() {
            return usualTypes;
        }

        public void setUsualTypes(List<UsualTypesBean> usualTypes) {
            this.usualTypes = usualTypes;
        }

        public static class UsualTypesBean {
            /**
             * The int fields read 0 until set, so 0 cannot be told apart from a missing value.
             */
            private int id;
            private int ownerScene;
            private int addType;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOwnerScene() {
                return ownerScene;
            }

            public void setOwnerScene(int ownerScene) {
                this.ownerScene = ownerScene;
            }

            public int getAddType() {
                return addType;
            }

            public void setAddType(int addType) {
                this.addType = addType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
