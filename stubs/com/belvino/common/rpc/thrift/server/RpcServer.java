// Stand-in for the outside library com.belvino.common, which no registry serves: only the members this project calls.
package com.belvino.common.rpc.thrift.server;

import java.util.concurrent.CompletableFuture;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

/**
 * Serves the one-method Thrift service {@code string handle(1: string msg)}, binary protocol on a
 * plain socket, and hands each call to the handler.
 */
public class RpcServer {

    private TServer server;

    public RpcServer(IRpcHandler handler, int port) throws TTransportException {
        TServerSocket socket = new TServerSocket(port);
        server = new TSimpleServer(new TServer.Args(socket).processor(new HandleProcessor(handler)));
    }

    /**
     * Serves until the process ends.
     */
    public void accept() {
        server.serve();
    }

    private static class HandleProcessor implements TProcessor {

        private IRpcHandler handler;

        HandleProcessor(IRpcHandler handler) {
            this.handler = handler;
        }

        @Override
        public void process(TProtocol in, TProtocol out) throws TException {
            TMessage call = in.readMessageBegin();
            String msg = null;
            in.readStructBegin();
            TField field = in.readFieldBegin();
            while (field.type != TType.STOP) {
                if (field.id == 1 && field.type == TType.STRING) {
                    msg = in.readString();
                } else {
                    TProtocolUtil.skip(in, field.type);
                }
                in.readFieldEnd();
                field = in.readFieldBegin();
            }
            in.readStructEnd();
            in.readMessageEnd();

            CompletableFuture<String> result = new CompletableFuture<>();
            handler.handle(msg, new AsyncMethodCallback<String>() {
                @Override
                public void onComplete(String response) {
                    result.complete(response);
                }

                @Override
                public void onError(Exception exception) {
                    result.completeExceptionally(exception);
                }
            });

            out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
            out.writeStructBegin(new TStruct("handle_result"));
            out.writeFieldBegin(new TField("success", TType.STRING, (short) 0));
            out.writeString(result.join());
            out.writeFieldEnd();
            out.writeFieldStop();
            out.writeStructEnd();
            out.writeMessageEnd();
            out.getTransport().flush();
        }
    }
}
