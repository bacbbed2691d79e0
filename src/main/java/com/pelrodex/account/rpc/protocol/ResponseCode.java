/*
 * Response codes that reuse the HTTP status numbers for success, bad parameters and server
 * failure.
 */
package com.pelrodex.account.rpc.protocol;

public class ResponseCode {
    public static final int RESP_OK = 200;
    public static final int PARAM_ERROR = 400;
    public static final int SERVER_ERROR = 500;
}
