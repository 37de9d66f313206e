package com.quateno.okhttphelper;

import com.quateno.okhttphelper.callback.OkCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One shared OkHttpClient, and POST requests built on it: a form of the added params, or the
 * given raw body.
 */
public class OkHttpProxy {

    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getInstance() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static synchronized void setInstance(OkHttpClient client) {
        sClient = client;
    }

    public static PostRequestBuilder makePostRequest() {
        return new PostRequestBuilder();
    }

    public static class PostRequestBuilder {
        private String mUrl;
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private RequestBody mRequestBody;

        public PostRequestBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostRequestBuilder addParams(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public PostRequestBuilder requestBody(RequestBody requestBody) {
            mRequestBody = requestBody;
            return this;
        }

        public Call enqueue(OkCallback<?> callback) {
            callback.onBeforeRequest();
            RequestBody body = mRequestBody;
            if (body == null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                body = form.build();
            }
            Call call = getInstance().newCall(new Request.Builder().url(mUrl).post(body).build());
            call.enqueue(callback);
            return call;
        }
    }
}
