/*
 * Checks the whole response envelope for three cases. An unknown action echoes its name with code
 * 200 and null data. Input that is not JSON answers with action ERROR and code 400. A failing
 * action answers with code 400 under its own name.
 */
package com.pelrodex.account.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelrodex.ServiceClient;

import org.junit.jupiter.api.Test;

class RpcServerTest {

    @Test
    void answersAnUnknownActionWithNoData() throws Exception {
        assertEquals("{\"action\":\"NOTHING\",\"code\":200,\"data\":null}",
                ServiceClient.call("{\"action\":\"NOTHING\",\"data\":{}}").toString());
    }

    @Test
    void answersWhatIsNotJsonWithAnError() throws Exception {
        assertEquals("{\"action\":\"ERROR\",\"code\":400,\"data\":null}",
                ServiceClient.call("not json").toString());
    }

    @Test
    void answersAFailingActionWithAnErrorUnderItsName() throws Exception {
        // registering without a login password fails in UserEngine
        assertEquals("{\"action\":\"USER_UPDATE\",\"code\":400,\"data\":null}",
                ServiceClient.call("{\"action\":\"USER_UPDATE\",\"data\":{\"userName\":\"bob\"}}").toString());
    }
}
