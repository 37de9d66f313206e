/*
 * Sends a protobuf-wrapped, DES-encrypted POST and hands the decrypted reply to a HandleResult.
 * Callers chain url, service and params on the one shared instance from take, then call execute.
 * execute reads those fields at once, wraps the encrypted bytes in a PoliceRequest with the stored
 * platform id, and enqueues the post through OkHttpProxy. The reply is parsed as a PoliceResponse:
 * only status 200 yields onSuccess with the decrypted body, while any other status, a parse error
 * or a transport failure yields onFailure. The fields persist between calls, so a value not set
 * again is reused by the next execute.
 */
package com.dralatec.net;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.garbeto.proto.ProtoRequest;
import com.garbeto.proto.ProtoResponse;
import com.dralatec.util.SharedUtil;
import com.quateno.okhttphelper.OkHttpProxy;
import com.quateno.okhttphelper.callback.OkCallback;
import com.quateno.okhttphelper.parser.OkByteParser;
import com.quateno.superutil.EncryptUtils;
import com.quateno.superutil.KeyUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class HttpProtoHelper {

    /**
     * Created lazily by take; every caller shares it, and with it the three request fields below.
     */
    private static HttpProtoHelper sHttpProtoHelper;

    private String mUrl;

    private byte[] mRequest;

    private String mService;

    private HttpProtoHelper() {
    }


    public static HttpProtoHelper take() {
        if (sHttpProtoHelper == null) {
            sHttpProtoHelper = new HttpProtoHelper();
        }
        return sHttpProtoHelper;
    }

    public HttpProtoHelper url(String url) {
        mUrl = url;
        return this;
    }

    public HttpProtoHelper service(String service) {
        mService = service;
        return this;
    }

    public HttpProtoHelper params(byte[] request) {
        mRequest = request;
        return this;
    }

    /**
     * Must follow url, service and params. mRequest is encrypted right away, so changing the
     * fields after this call does not alter the request already built.
     */
    public void execute(final HandleResult handleResult) {

        final byte[] bodys = EncryptUtils.encryptDES(mRequest, KeyUtils.getKey().getBytes());
        // Captured so the log lines in the callbacks name this request's service, even if another
        // caller sets a different one before the response arrives.
        final String service = mService;
        final ProtoRequest.PoliceRequest request = ProtoRequest.PoliceRequest
                .newBuilder()
                .setPlatformId(SharedUtil.getString("platformId"))
                .setService(mService)
                .setBody(ByteString.copyFrom(bodys))
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                request.toByteArray());

        OkHttpProxy.makePostRequest()
                .url(mUrl)
                .requestBody(requestBody)
                .enqueue(new OkCallback<byte[]>(true, new OkByteParser()) {
                    @Override
                    public void onBeforeRequest() {
                        handleResult.onBeforeRequest();
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {
                        try {
                            final ProtoResponse.PoliceResponse policeResponse =
                                    ProtoResponse.PoliceResponse.parseFrom(body);
                            // Status 200 inside the decoded envelope is the success signal; the
                            // HTTP code given to onSuccess is passed on unchanged.
                            if (policeResponse != null && policeResponse.getStatus() == 200) {
                                byte[] data = policeResponse.getBody().toByteArray();
                                handleResult.onSuccess(code, EncryptUtils.decryptDES(data,
                                        KeyUtils.getKey().getBytes()));
                            } else {
                                handleResult.onFailure();
                            }

                        } catch (InvalidProtocolBufferException e) {
                            Log.e("HttpProtoHelper", service + " onSuccess: ", e);
                            handleResult.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e("HttpProtoHelper", service + " onFailure: ", throwable);
                        handleResult.onFailure();
                    }
                });
    }

    public interface HandleResult {

        void onBeforeRequest();

        void onSuccess(int code, byte[] responseObj);

        void onFailure();
    }


    /**
     * Empty implementation of all three callbacks, so a caller can subclass it and override only
     * the ones it needs.
     */
    public static class HandleResultImpl implements HandleResult {

        @Override
        public void onBeforeRequest() {

        }

        @Override
        public void onSuccess(int code, byte[] responseObj) {
        }

        @Override
        public void onFailure() {
        }
    }
}
