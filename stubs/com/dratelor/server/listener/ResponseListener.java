// Stand-in for the vendor account SDK (com.dratelor.server.listener): the result of an account request.
package com.dratelor.server.listener;

import com.dratelor.server.exception.RequestError;

public interface ResponseListener {
    void onSuccess(String data);

    void onError(RequestError e);
}
