package com.pelrodex.account.rpc.protocol;

/**
 * A request: the action (see ActionEvent) and its data.
 */
public class RequestMsg<T> {

    private String action;

    private T data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
