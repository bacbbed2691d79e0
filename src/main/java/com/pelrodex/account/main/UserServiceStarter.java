/*
 * Starts the RPC server with an RpcHandler on port 8090. If construction or accept throws, it
 * retries once a second.
 */
package com.pelrodex.account.main;

import com.pelrodex.account.rpc.RpcHandler;
import com.belvino.common.rpc.thrift.server.RpcServer;

public class UserServiceStarter {

    public static void main(String[] args) {

        run();
    }

    public static void run() {
        // The loop ends only when accept returns normally or the sleep is interrupted.
        while (true) {
            try {
                RpcServer server = new RpcServer(new RpcHandler(), 8090);
                server.accept();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
