package com.quateno.okhttphelper.parser;

import java.io.IOException;

import okhttp3.Response;

/**
 * Turns a response into the callback's type.
 */
public abstract class OkBaseParser<T> {

    public T parseResponse(Response response) throws IOException {
        return parse(response);
    }

    protected abstract T parse(Response response) throws IOException;
}
