/*
 * Reply shape that nests a list of device entries inside a result object, where each entry carries
 * only an integer device type. The result or its list may be null when unset, and an unset device
 * type reads as 0.
 */
package base1;

import java.util.List;

public class NewCarJson {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<DeviceDatasBean> deviceDatas;

        public List<DeviceDatasBean> getDeviceDatas() {
            return deviceDatas;
        }

        public void setDeviceDatas(List<DeviceDatasBean> deviceDatas) {
            this.deviceDatas = deviceDatas;
        }

        public static class DeviceDatasBean {
            private int deviceType;

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }
        }
    }
}
