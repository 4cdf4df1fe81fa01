/*
 * Holds a numeric code and a token string; the code reads 0 and the token null until set.
 */
package base1;

public class QiNiuTokenJson {

    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
