// Stand-in for OkGo 2.x's StringCallback (com.lzy.okgo:okgo), which is not served: a small
// stand-in written from the app's calls. Hands over the response body as a String.
package com.lzy.okgo.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
