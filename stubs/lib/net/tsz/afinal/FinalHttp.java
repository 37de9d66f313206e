// Stand-in for afinal's FinalHttp (not served by any registry): form POSTs handed on to okhttp3;
// the body of a 2xx answer goes to onSuccess as text, anything else to onFailure.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int mTimeout = 10 * 1000;

    /** @param timeout in milliseconds */
    public void configTimeout(int timeout) {
        mTimeout = timeout;
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String url, AjaxParams params, final AjaxCallBack<T> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        OkHttpClient client = CLIENT.newBuilder().connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS).build();
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                final int code = response.code();
                response.close();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callBack.onSuccess((T) body));
                } else {
                    MAIN.post(() -> callBack.onFailure(new IOException("HTTP " + code), code, body));
                }
            }
        });
    }
}
