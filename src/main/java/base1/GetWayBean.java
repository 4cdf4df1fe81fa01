/*
 * Holds a decoded reply whose result object wraps a list of gateway entries, each with a
 * gatewayMac string, a lockNum count and an isOnline flag. Readers go through getResult and then
 * getList, and missing fields stay null or 0.
 */
package base1;

import java.util.List;

public class GetWayBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String gatewayMac;
            /**
             * A count of locks that is 0 both when there are none and when the reply leaves it
             * out.
             */
            private int lockNum;
            /**
             * An int flag that is 0 when absent; its other values come from the sender.
             */
            private int isOnline;

            public String getGatewayMac() {
                return gatewayMac;
            }

            public void setGatewayMac(String gatewayMac) {
                this.gatewayMac = gatewayMac;
            }

            public int getLockNum() {
                return lockNum;
            }

            public void setLockNum(int lockNum) {
                this.lockNum = lockNum;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }
        }
    }
}
