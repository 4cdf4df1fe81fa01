/*
 * Holds a decoded reply whose result object wraps deviceList, with one entry per device holding a
 * name and two image strings, logo and icon. Readers reach the devices through getResult and then
 * getDeviceList, and both are null if the reply lacks them.
 */
package base1;

import java.util.List;

public class EquipmentOfSceneJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<DeviceListBean> deviceList;

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * All three strings are null for a device entry that omits them, and nothing here chooses
         * between logo and icon.
         */
        public static class DeviceListBean {
            private String deviceName;
            private String logo;
            private String icon;

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
