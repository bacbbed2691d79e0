/*
 * Places two orders and starts a 200 ms OrderTimer on each, then cancels one. After the delay, the
 * expired order must be at statusCode 3 while the cancelled one stays at 1.
 */
package com.pelrodex.order;

import static com.pelrodex.ServiceClient.data;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OrderTimerTest {

    @Test
    void cancelsAnOrderOnceItsDelayHasPassedUnlessTheTimerIsCancelled() throws Exception {
        long expiring = data("ORDER_UPDATE", "{\"userId\":1,\"restaurantId\":1}").get("orderId").asLong();
        long kept = data("ORDER_UPDATE", "{\"userId\":1,\"restaurantId\":1}").get("orderId").asLong();
        OrderTimer.getInstance().startTimer(200, expiring);
        OrderTimer.getInstance().startTimer(200, kept);
        OrderTimer.getInstance().cancel(kept);

        // 600 ms gives three times the delay for the timer thread to act.
        Thread.sleep(600);
        assertEquals(3, data("ORDER_QUERY", "{\"orderId\":" + expiring + "}").get("statusCode").asInt());
        assertEquals(1, data("ORDER_QUERY", "{\"orderId\":" + kept + "}").get("statusCode").asInt());
    }
}
