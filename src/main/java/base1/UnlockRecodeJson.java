/*
 * Reply shape for unlock records, nested as result, then list, then entries. Each entry holds the
 * keyboard password used, a success value, a record type and a server date. It has only accessors,
 * so unset lists are null and unset numbers read 0.
 */
package base1;

import java.util.List;

public class UnlockRecodeJson {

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
            private String keyboardPwd;
            /**
             * An int, not a boolean; the values it takes are not named here, and an absent field
             * reads as 0.
             */
            private int success;
            private int recordType;
            /**
             * A long, so values above the int limit of 2,147,483,647 fit.
             */
            private long serverDate;

            public String getKeyboardPwd() {
                return keyboardPwd;
            }

            public void setKeyboardPwd(String keyboardPwd) {
                this.keyboardPwd = keyboardPwd;
            }

            public int getSuccess() {
                return success;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public int getRecordType() {
                return recordType;
            }

            public void setRecordType(int recordType) {
                this.recordType = recordType;
            }

            public long getServerDate() {
                return serverDate;
            }

            public void setServerDate(long serverDate) {
                this.serverDate = serverDate;
            }
        }
    }
}
