/*
 * Reply shape for a list of keyboard passwords, nested as result, then list, then entries. Each
 * entry has an id, the password text, a type, a status and a send date. It has only accessors, and
 * result and list stay null until set, so walk them with null checks.
 */
package base1;

import java.util.List;

public class PasswordManageJson {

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
            private int keyboardPwdId;
            /**
             * Held as a String, so leading zeros in the password are kept; an int would turn 0123
             * into 123.
             */
            private String keyboardPwd;
            /**
             * Type and status are plain ints with no named constants here, and 0 is also what an
             * absent value reads as.
             */
            private int keyboardPwdType;
            private int status;
            /**
             * A long, since values past 2,147,483,647 would overflow an int.
             */
            private long sendDate;

            public int getKeyboardPwdId() {
                return keyboardPwdId;
            }

            public void setKeyboardPwdId(int keyboardPwdId) {
                this.keyboardPwdId = keyboardPwdId;
            }

            public String getKeyboardPwd() {
                return keyboardPwd;
            }

            public void setKeyboardPwd(String keyboardPwd) {
                this.keyboardPwd = keyboardPwd;
            }

            public int getKeyboardPwdType() {
                return keyboardPwdType;
            }

            public void setKeyboardPwdType(int keyboardPwdType) {
                this.keyboardPwdType = keyboardPwdType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getSendDate() {
                return sendDate;
            }

            public void setSendDate(long sendDate) {
                this.sendDate = sendDate;
            }
        }
    }
}
