/*
 * Holds one login flag, which defaults to false until setLogin is called.
 */
package base1;

public class IsLoginDB {
    boolean isLogin;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
