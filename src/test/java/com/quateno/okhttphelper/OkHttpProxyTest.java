package com.quateno.okhttphelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quateno.okhttphelper.callback.OkCallback;
import com.quateno.okhttphelper.parser.OkTextParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** OkHttpProxy's POSTs reach a server on this machine and its answer reaches the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpProxyTest {

    private HttpServer mServer;
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes the content type and the decoded body back, or answers 500 on /fail
        mServer.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] reply = (exchange.getRequestMethod() + " " + type.split(";")[0] + " "
                    + URLDecoder.decode(body.toString("UTF-8"), "UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    private OkCallback<String> callback() {
        return new OkCallback<String>(true, new OkTextParser()) {
            @Override
            public void onBeforeRequest() {
                mEvents.add("before");
            }

            @Override
            public void onSuccess(int code, String body) {
                mEvents.add("success " + body);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mEvents.add("failure " + throwable.getMessage());
            }
        };
    }

    /** Runs the main looper until the callback has had its answer. */
    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (mEvents.size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsAFormAndHandsTheAnswerToTheCallbackOnTheMainThread() throws Exception {
        OkHttpProxy.makePostRequest().url(url("/form")).addParams("params", "a+b=c").enqueue(callback());
        assertEquals("before", mEvents.get(0));
        awaitAnswer();
        assertEquals("success POST application/x-www-form-urlencoded params=a+b=c", mEvents.get(1));
    }

    @Test
    public void postsARawBody() throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), "raw".getBytes());
        OkHttpProxy.makePostRequest().url(url("/raw")).requestBody(body).enqueue(callback());
        awaitAnswer();
        assertEquals("success POST application/octet-stream raw", mEvents.get(1));
    }

    @Test
    public void anErrorStatusOrNoServerIsAFailure() throws Exception {
        OkHttpProxy.makePostRequest().url(url("/fail")).addParams("k", "v").enqueue(callback());
        awaitAnswer();
        assertEquals("failure 500", mEvents.get(1));

        mEvents.clear();
        mServer.stop(0);
        OkHttpProxy.makePostRequest().url(url("/form")).addParams("k", "v").enqueue(callback());
        awaitAnswer();
        assertTrue(mEvents.get(1), mEvents.get(1).startsWith("failure"));
    }
}
