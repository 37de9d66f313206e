package com.quateno.maillibrary.model;

/**
 * The envelope of the mail library's JSON answers: status "200" is success, and data is the JSON
 * text of the answer itself.
 */
public class CommonResult {

    private String status;
    private String message;
    private String data;

    public boolean resultSuccess() {
        return "200".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
