/*
 * Retrofit interface with a single GET call that takes the full file address per call through
 * @Url.
 */
package com.quateno.maillibrary.filepreview;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Url需赋值。因为不同文件的地址不一样
 */
public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
