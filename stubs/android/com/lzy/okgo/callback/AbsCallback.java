// Stand-in for OkGo 2.x's AbsCallback (com.lzy.okgo:okgo), which is not served: a small stand-in
// written from the app's calls. Both callbacks run on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns a 2xx response into the result; runs on the HTTP thread. */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed call (response null), a non-2xx response, or a failed conversion. */
    public void onError(Call call, Response response, Exception e) {
    }
}
