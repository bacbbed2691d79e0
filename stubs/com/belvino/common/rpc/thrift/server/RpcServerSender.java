// Stand-in for the outside library com.belvino.common, which no registry serves: only the members this project calls.
package com.belvino.common.rpc.thrift.server;

import com.belvino.common.rpc.thrift.ISend;

import org.apache.thrift.async.AsyncMethodCallback;

public class RpcServerSender implements ISend {

    private AsyncMethodCallback callback;

    public RpcServerSender(AsyncMethodCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void send(String msg) {
        callback.onComplete(msg);
    }
}
