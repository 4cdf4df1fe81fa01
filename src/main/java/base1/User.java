/*
 * Login reply that LoginActivity parses straight from the answer text and saves whole through
 * DBApiManager. The outer object carries a code, the session id and a nested account, and the
 * account holds the profile fields plus the password as given. Profile choices are int indexes
 * that start at -1, so a field the answer leaves out reads as unset rather than as the first
 * choice.
 */
package base1;

/**
 * The logged-in user as the login answer gives it: the session id and the account. Kept in the
 * local table by UserData, which reads the session id and the account from it.
 */
public class User {

    private int code;
    private String sessionId;
    private AccountBean account;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public static class AccountBean {
        /**
         * Reads 0 until set; no check is made on the id here.
         */
        private int accountId;
        private String phone;
        private String password;
        private String name;
        private String nickName;
        private String headImage;
        /**
         * -1 when not set; otherwise an index into Config.itemssex, itemslife and itemsCultural.
         */
        private int sex = -1;
        /**
         * Typed as Object, so no conversion happens here; callers must check its runtime type
         * before casting.
         */
        private Object birthday;
        /**
         * Marriage and culture follow the same rule as sex: -1 means not set, and any other value
         * is an index into a choice list. For example, culture 2 picks the third entry, while the
         * default -1 must be checked first or an array read throws ArrayIndexOutOfBoundsException.
         */
        private int marriage = -1;
        private int culture = -1;
        private String address;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public int getMarriage() {
            return marriage;
        }

        public void setMarriage(int marriage) {
            this.marriage = marriage;
        }

        public int getCulture() {
            return culture;
        }

        public void setCulture(int culture) {
            this.culture = culture;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
