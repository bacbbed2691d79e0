/*
 * Integer order status codes 0 to 3. saveOrder assigns ORDER_ACCEPT and OrderTimer assigns CANCEL.
 */
package com.pelrodex.order.engine.entity;

import java.io.Serializable;

public class OrderStatus implements Serializable{

    public static final int ORDER_WAIT = 0;
    public static final int ORDER_ACCEPT = 1;
    public static final int ORDER_COMPLETE = 2;
    public static final int CANCEL = 3;
}
