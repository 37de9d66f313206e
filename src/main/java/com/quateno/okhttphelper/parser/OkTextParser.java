/*
 * parse returns the response body read as a String for a 2xx response, otherwise null.
 */
package com.quateno.okhttphelper.parser;

import java.io.IOException;

import okhttp3.Response;

public class OkTextParser extends OkBaseParser<String> {

    @Override
    public String parse(okhttp3.Response response) throws IOException {
            return response.isSuccessful() ? response.body().string() : null;
    }
}
