package com.quateno.okhttphelper.parser;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns a response into the callback's type and keeps the HTTP code of the last response parsed.
 */
public abstract class OkBaseParser<T> {

    private int mCode;

    public T parseResponse(Response response) throws IOException {
        mCode = response.code();
        return parse(response);
    }

    protected abstract T parse(Response response) throws IOException;

    public int getCode() {
        return mCode;
    }
}
