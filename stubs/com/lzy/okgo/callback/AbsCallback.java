// Stand-in for OkGo 2.x (com.lzy.okgo): callback base; convertSuccess turns the response into T off the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Network failure, non-2xx status or a failed conversion; call and response may be null. */
    public void onError(Call call, Response response, Exception e) {
    }
}
