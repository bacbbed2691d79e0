/*
 * Carries one order as RPC data and as ORDER_QUERY criteria: who ordered at which restaurant, its
 * status and delivery state, and its times. The tests trace its lifecycle. An ORDER_UPDATE without
 * an orderId places it with statusCode 1, deliverStatus 1, and both createdAt and deliverTime set.
 * An update to statusCode 2 sets activeAt, and OrderTimer moves an order whose delay has passed to
 * 3.
 */
package com.pelrodex.order.engine.entity;

import com.belvino.common.vo.Page;

import java.io.Serializable;
import java.util.Date;

public class Order implements Serializable {

    private Long orderId;

    /**
     * Who ordered where.
     */
    private Long userId;

    /**
     * RecommendServiceTest places orders as user–restaurant pairs, and the recommendations it
     * checks are restaurant ids taken from such orders.
     */
    private Long restaurantId;

    /**
     * See OrderStatus.
     */
    private Integer statusCode;

    private Integer deliverStatus;

    private Date createdAt;

    /**
     * Already set when the order is placed, per OrderJobsTest.
     */
    private Date deliverTime;

    /**
     * Set when the order completes.
     */
    private Date activeAt;

    /**
     * An ORDER_QUERY by userId fills this page with the count and rows. A query by orderId answers
     * with the bare order instead.
     */
    private Page<Order> page;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Long restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Integer getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(Integer deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(Date deliverTime) {
        this.deliverTime = deliverTime;
    }

    public Date getActiveAt() {
        return activeAt;
    }

    public void setActiveAt(Date activeAt) {
        this.activeAt = activeAt;
    }

    public Page<Order> getPage() {
        return page;
    }

    public void setPage(Page<Order> page) {
        this.page = page;
    }
}
