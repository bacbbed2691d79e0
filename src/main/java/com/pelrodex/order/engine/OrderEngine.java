/*
 * Holds the single OrderDao mapper, obtained from MybatisSessionFactory when the class loads, and
 * forwards order operations to it. If obtaining the mapper fails, the error is only logged.
 * orderDao then stays null, and every DAO call throws NullPointerException. Save and update return
 * a new Order carrying only the id.
 */
package com.pelrodex.order.engine;

import com.pelrodex.account.engine.MybatisSessionFactory;
import com.pelrodex.account.logger.PelrodexLogger;
import com.pelrodex.order.engine.dao.OrderDao;
import com.pelrodex.order.engine.entity.Order;
import com.pelrodex.order.engine.entity.OrderStatus;
import com.belvino.common.utils.Validator;
import com.belvino.common.vo.Page;

import java.util.Date;
import java.util.List;

/**
 * Order engine
 */
public class OrderEngine {

    private static OrderEngine orderEngine = new OrderEngine();

    private OrderDao orderDao;

    private OrderEngine() {
        init();
    }

    private void init() {
        try {
            orderDao = MybatisSessionFactory.getInstance().getMapper(OrderDao.class);
        } catch (Exception e) {
            e.printStackTrace();
            PelrodexLogger.error("meet Error while start engine:{}", e.getCause());
        }
    }

    public static OrderEngine getInstance() {
        return orderEngine;
    }

    /**
     * Overwrites createdAt and deliverTime with now, deliverStatus with 1 and the status with
     * ORDER_ACCEPT. The id is read after save, so the result holds whatever id the save left on
     * the order.
     */
    public Order saveOrder(Order order) {
        order.setCreatedAt(new Date());
        order.setDeliverTime(new Date());
        order.setDeliverStatus(1);
        order.setStatusCode(OrderStatus.ORDER_ACCEPT);
        orderDao.save(order);

        Order newOrder = new Order();
        newOrder.setOrderId(order.getOrderId());
        return newOrder;
    }

    public  Order updateOrder(Order order)
    {
        // ORDER_COMPLETE is the only status that stamps activeAt.
        if (order.getStatusCode() == OrderStatus.ORDER_COMPLETE)
            order.setActiveAt(new Date());
        orderDao.update(order);

        Order newOrder = new Order();
        newOrder.setOrderId(order.getOrderId());
        return newOrder;
    }

    public void deleteOrder(Order order)
    {
        orderDao.delete(order);
    }

    public Order getOrder(Order order) {
        return orderDao.get(order);
    }

    /**
     * If the page fails validation, a default Page is set first. Query and count use the same
     * order as the filter, and the returned page holds both the list and the total.
     */
    public Page<Order> queryOrder(Order order) {
        if (!Validator.validate(order.getPage()))
            order.setPage(new Page());
        List<Order> list = orderDao.query(order);
        order.getPage().setCount(orderDao.count(order));
        order.getPage().setList(list);
        return order.getPage();
    }

    public void pay() {
    }
}
