/*
 * Persistence operations for orders, each taking an Order as the record to write or the criteria
 * to match.
 */
package com.pelrodex.order.engine.dao;

import com.pelrodex.order.engine.entity.Order;

import java.util.List;

public interface OrderDao {

    void save(Order order);

    void update(Order order);

    void delete(Order order);

    Order get(Order order);

    List<Order> query(Order order);

    int count(Order order);
}
