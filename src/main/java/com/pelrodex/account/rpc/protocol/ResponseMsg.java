package com.pelrodex.account.rpc.protocol;

/**
 * A response: the request's action, a code (see ResponseCode) and the data.
 */
public class ResponseMsg<T> {

    private String action;

    private int code;

    private T data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
