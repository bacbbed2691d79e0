// Stand-in for the outside library com.belvino.common, which no registry serves: only the members this project calls.
package com.belvino.common.rpc.thrift.server;

import org.apache.thrift.async.AsyncMethodCallback;

/**
 * Answers one call of the Thrift service method {@code string handle(1: string msg)} through the callback.
 */
public interface IRpcHandler {

    void handle(String msg, AsyncMethodCallback callback);
}
