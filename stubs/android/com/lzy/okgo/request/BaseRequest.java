// Stand-in for OkGo 2.x's BaseRequest (com.lzy.okgo:okgo), which is not served: a small stand-in
// written from the app's calls. Collects url, params, headers and tag; execute() sends it through
// okhttp3 and hands the outcome to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The okhttp request for url, params and headers; GET and POST place the params apart. */
    protected abstract Request.Builder newRequestBuilder();

    /**
     * Calls no onBefore or onAfter and does no caching, unlike OkGo's execute, which calls
     * onBefore first and onAfter after onSuccess or onError.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Call call;
        try {
            // Only this request's own params and headers go out, unlike OkGo, which also adds the
            // common params and headers set on OkGo to every request.
            Request.Builder builder = newRequestBuilder();
            for (Map.Entry<String, String> h : headers.entrySet()) {
                builder.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            call = OkGo.getOkHttpClient().newCall(builder.build());
        } catch (final RuntimeException e) {
            // A malformed url: nothing was sent.
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                if (c.isCanceled()) {
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    final Exception e = new IllegalStateException(
                            "HTTP " + response.code() + " " + response.message());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, response, e);
                        }
                    });
                    return;
                }
                try {
                    final T result = callback.convertResponse(response);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, c, response);
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, response, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
