/*
 * Holds a nested reply shape: a result object wrapping a list of entries, each with a lock name
 * and an integer rssi. It has only getters and setters with no checks, so any level may be null,
 * and callers must test result and list before walking the entries.
 */
package base1;

import java.util.List;

public class LockBeanGatewaySinga {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set; nothing here swaps it for an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String lockName;
            /**
             * Reads 0 when never set, so 0 cannot be told apart from a missing value.
             */
            private int rssi;

            public String getLockName() {
                return lockName;
            }

            public void setLockName(String lockName) {
                this.lockName = lockName;
            }

            public int getRssi() {
                return rssi;
            }

            public void setRssi(int rssi) {
                this.rssi = rssi;
            }
        }
    }
}
