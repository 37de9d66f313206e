package com.quateno.maillibrary.filepreview;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Downloads a file for the preview through LoadFileApi.
 */
public class LoadFileModel {

    public static void loadFile(String url, Callback<ResponseBody> callback) {
        HttpUrl httpUrl = HttpUrl.get(url);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + "/")
                .build();
        retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
    }
}
