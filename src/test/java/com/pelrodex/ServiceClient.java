/*
 * Starts the service in-process once and sends it JSON requests, writing and reading the Thrift
 * binary call frame by hand. call opens a fresh socket per request, sends one handle call, and
 * parses the returned string as JSON. data builds the request envelope and asserts code 200.
 */
package com.pelrodex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelrodex.account.main.UserServiceStarter;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;

/**
 * Starts the service once, as UserServiceStarter does, and calls its Thrift method handle over a socket.
 */
public class ServiceClient {

    /**
     * Read and set only inside the synchronized call, so tests running at once start the server
     * just one time.
     */
    private static boolean started;

    /**
     * Calls the action with the JSON data, checks that it answers code 200, and returns its data.
     */
    public static JsonNode data(String action, String data) throws Exception {
        // data goes in unquoted, so it must already be JSON such as {}; action goes in without
        // escaping.
        JsonNode response = call("{\"action\":\"" + action + "\",\"data\":" + data + "}");
        assertEquals(200, response.get("code").asInt(), response.toString());
        return response.get("data");
    }

    public static synchronized JsonNode call(String msg) throws Exception {
        if (!started) {
            // A daemon thread, so the server never keeps the JVM alive after the tests end.
            Thread server = new Thread(() -> UserServiceStarter.main(new String[0]));
            server.setDaemon(true);
            server.start();
            started = true;
        }
        // This port must match the one UserServiceStarter serves on.
        TSocket socket = new TSocket("localhost", 8090);
        // The server may still be starting, so opening is retried every 100 ms. The failure when
        // tries is 100, the 101st attempt, is rethrown, giving roughly ten seconds in all.
        for (int tries = 0; !socket.isOpen(); tries++) {
            try {
                socket.open();
            } catch (TTransportException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        try {
            TProtocol protocol = new TBinaryProtocol(socket);
            // Sequence id 1 suffices because each socket carries a single call.
            protocol.writeMessageBegin(new TMessage("handle", TMessageType.CALL, 1));
            protocol.writeStructBegin(new TStruct("handle_args"));
            // Field id 1 of type string matches handle(1: string msg).
            protocol.writeFieldBegin(new TField("msg", TType.STRING, (short) 1));
            protocol.writeString(msg);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
            protocol.writeMessageEnd();
            socket.flush();

            // The first field of the reply is read as the string result.
            protocol.readMessageBegin();
            protocol.readStructBegin();
            protocol.readFieldBegin();
            return new ObjectMapper().readTree(protocol.readString());
        } finally {
            socket.close();
        }
    }
}
