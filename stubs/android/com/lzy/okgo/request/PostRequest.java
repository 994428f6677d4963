// Stand-in for OkGo 2.x's PostRequest (com.lzy.okgo:okgo), which is not served: a small stand-in
// written from the app's calls. The params go into a form body.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                form.add(e.getKey(), v == null ? "" : v);
            }
        }
        return new Request.Builder().url(HttpUrl.get(url)).post(form.build());
    }
}
