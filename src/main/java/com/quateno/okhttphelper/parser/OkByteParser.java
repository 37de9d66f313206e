/*
 * parse returns the whole response body as bytes for a 2xx response, otherwise null.
 */
package com.quateno.okhttphelper.parser;

import java.io.IOException;

import okhttp3.Response;

public class OkByteParser extends OkBaseParser<byte[]> {


    @Override
    protected byte[] parse(Response response) throws IOException {
            return response.isSuccessful() ? response.body().bytes() : null;
    }
}
