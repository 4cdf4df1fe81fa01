// Stand-in for the vendor account SDK (com.dratelor.server.exception): a failed account request with its status code.
package com.dratelor.server.exception;

public class RequestError extends Exception {
    private final int code;

    public RequestError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
