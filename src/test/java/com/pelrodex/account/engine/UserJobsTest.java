/*
 * Runs one user through registration, login, update and deletion over RPC. USER_UPDATE without a
 * userId registers. USER_QUERY with a name and password answers with a page, while USER_QUERY by
 * userId answers with the bare user, or JSON null once it is deleted.
 */
package com.pelrodex.account.engine;

import static com.pelrodex.ServiceClient.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;

class UserJobsTest {

    @Test
    void registersLogsInUpdatesAndDeletesAUser() throws Exception {
        // The nanoTime suffix keeps the name new on each run, so the login query finds exactly one
        // match.
        String name = "ann" + System.nanoTime();
        data("USER_UPDATE", "{\"userName\":\"" + name + "\",\"loginPassword\":\"secret\"}");

        JsonNode login = data("USER_QUERY", "{\"userName\":\"" + name + "\",\"loginPassword\":\"secret\"}");
        assertEquals(1, login.get("count").asInt());
        JsonNode user = login.get("list").get(0);
        // Passwords come back as MD5 hex, not as sent.
        assertEquals(DigestUtils.md5Hex("secret"), user.get("loginPassword").asText());
        assertEquals(0.0, user.get("balance").asDouble());
        assertFalse(user.get("createAt").isNull());
        assertEquals(0, data("USER_QUERY", "{\"userName\":\"" + name + "\",\"loginPassword\":\"wrong\"}")
                .get("count").asInt());

        long userId = user.get("userId").asLong();
        // An update with a userId changes the fields given here; the test then checks that the
        // name stays as registered.
        data("USER_UPDATE", "{\"userId\":" + userId + ",\"loginPassword\":\"other\",\"payPassword\":\"pay\"}");
        JsonNode updated = data("USER_QUERY", "{\"userId\":" + userId + "}");
        assertEquals(name, updated.get("userName").asText());
        assertEquals(DigestUtils.md5Hex("other"), updated.get("loginPassword").asText());
        assertEquals(DigestUtils.md5Hex("pay"), updated.get("payPassword").asText());

        data("USER_DELETE", "{\"userId\":" + userId + "}");
        assertTrue(data("USER_QUERY", "{\"userId\":" + userId + "}").isNull());
    }
}
