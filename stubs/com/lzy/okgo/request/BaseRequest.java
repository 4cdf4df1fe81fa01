// Stand-in for OkGo 2.x (com.lzy.okgo): request base; collects parameters and runs the call on OkHttp's threads, answering on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    /** Form fields in the order they were added; a key may hold several values when isReplace is false. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** isReplace (default true) replaces earlier values of the key; a null value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        if (value != null) values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract Request buildRequest();

    /** Sends the request; convertSuccess runs on the network thread, onSuccess/onError on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        } catch (final RuntimeException e) {
            main.post(() -> callback.onError(null, null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(c, null, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        Exception e = new IllegalStateException("HTTP " + response.code() + " " + response.message());
                        main.post(() -> callback.onError(c, response, e));
                        return;
                    }
                    T data = callback.convertSuccess(response);
                    main.post(() -> callback.onSuccess(data, c, response));
                } catch (Exception e) {
                    main.post(() -> callback.onError(c, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
