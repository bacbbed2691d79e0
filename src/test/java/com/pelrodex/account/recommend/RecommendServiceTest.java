package com.pelrodex.account.recommend;

import static com.pelrodex.ServiceClient.data;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RecommendServiceTest {

    @Test
    void recommendsTheRestaurantThatTheMostSimilarUsersOrderedFrom() throws Exception {
        // ids that no other test uses: users a, b, c and restaurants r + 1 to r + 4
        long a = System.nanoTime(), b = a + 1, c = a + 2, r = a;
        long[][] orders = {{a, r + 1}, {a, r + 2}, {b, r + 1}, {b, r + 2}, {b, r + 3}, {c, r + 1}, {c, r + 4}};
        for (long[] order : orders) {
            data("ORDER_UPDATE", "{\"userId\":" + order[0] + ",\"restaurantId\":" + order[1] + "}");
        }

        // a: 2/sqrt(6) for r + 3 (through b) against 1/sqrt(4) for r + 4 (through c)
        assertEquals(String.valueOf(r + 3), RecommendService.getInstance().getRecommendRestaurant(a));
        // c: 1/sqrt(4) + 1/sqrt(6) for r + 2 (through a and b) against 1/sqrt(6) for r + 3 (through b)
        assertEquals(String.valueOf(r + 2), RecommendService.getInstance().getRecommendRestaurant(c));
        // a user with no orders gets no recommendation
        assertEquals("", RecommendService.getInstance().getRecommendRestaurant(c + 1));
    }
}
