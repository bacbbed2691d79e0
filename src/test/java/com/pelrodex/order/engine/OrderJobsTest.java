/*
 * Covers the order lifecycle over RPC, from placement to deletion, and concurrent direct use of
 * OrderEngine.
 */
package com.pelrodex.order.engine;

import static com.pelrodex.ServiceClient.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.pelrodex.order.engine.entity.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class OrderJobsTest {

    @Test
    void placesFindsCompletesAndDeletesAnOrder() throws Exception {
        // A nanoTime userId belongs to no other order, so the query by userId must count exactly
        // this one.
        long userId = System.nanoTime();
        JsonNode placed = data("ORDER_UPDATE", "{\"userId\":" + userId + ",\"restaurantId\":7}");
        // The reply to a placement carries the new orderId but not the userId sent.
        assertTrue(placed.get("userId").isNull());
        String byId = "{\"orderId\":" + placed.get("orderId").asLong() + "}";

        JsonNode order = data("ORDER_QUERY", byId);
        assertEquals(1, order.get("statusCode").asInt());
        assertEquals(1, order.get("deliverStatus").asInt());
        assertFalse(order.get("createdAt").isNull());
        assertFalse(order.get("deliverTime").isNull());
        assertTrue(order.get("activeAt").isNull());

        // An update naming the orderId and statusCode 2 is what sets activeAt.
        data("ORDER_UPDATE", "{\"orderId\":" + placed.get("orderId").asLong() + ",\"statusCode\":2}");
        order = data("ORDER_QUERY", byId);
        assertEquals(2, order.get("statusCode").asInt());
        assertFalse(order.get("activeAt").isNull());

        JsonNode page = data("ORDER_QUERY", "{\"userId\":" + userId + "}");
        assertEquals(1, page.get("count").asInt());
        assertEquals(placed.get("orderId"), page.get("list").get(0).get("orderId"));

        data("ORDER_DELETE", byId);
        // A query by orderId for a deleted order answers with JSON null data.
        assertTrue(data("ORDER_QUERY", byId).isNull());
    }

    @Test
    void servesOrderQueriesFromManyThreadsAtOnce() throws Exception {
        // the RPC thread and OrderTimer's thread use the same engine
        ExecutorService threads = Executors.newFixedThreadPool(8);
        // Eight threads each run 50 queries with an Order that sets no field.
        List<Future<?>> runs = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            runs.add(threads.submit(() -> {
                for (int i = 0; i < 50; i++) {
                    OrderEngine.getInstance().queryOrder(new Order());
                }
            }));
        }
        // get rethrows any exception a thread hit, so a failure under concurrent use fails the
        // test rather than vanishing in the pool.
        for (Future<?> run : runs) {
            run.get();
        }
        threads.shutdown();
    }
}
