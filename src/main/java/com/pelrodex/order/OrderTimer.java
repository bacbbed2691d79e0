/*
 * Cancels orders that are not settled within a given time. startTimer registers an order id with a
 * delay in milliseconds. A shared java.util.Timer scans the registered items every 10 ms. Any item
 * whose delay has elapsed is removed, and OrderEngine updates its order with status CANCEL. cancel
 * withdraws an order's item first and moves it to a pool, and startTimer reuses pooled items
 * before allocating new ones.
 */
package com.pelrodex.order;

import com.pelrodex.account.logger.PelrodexLogger;
import com.pelrodex.order.engine.OrderEngine;
import com.pelrodex.order.engine.entity.Order;
import com.pelrodex.order.engine.entity.OrderStatus;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class OrderTimer {

    /**
     * Mutable, so a pooled instance can be refilled by startTimer. startTime and delay are both in
     * milliseconds.
     */
    private class TimerItem
    {
        long startTime;
        long delay;
        long orderId;
    }

    /**
     * These are concurrent queues, so check can iterate while other threads call startTimer or
     * cancel. Their iterators are weakly consistent, so an item added during a scan may wait until
     * the next pass.
     */
    private ConcurrentLinkedQueue<TimerItem> itemRegistered = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<TimerItem> itemPool = new ConcurrentLinkedQueue<>();
    private Timer checkTimer;
    /**
     * Eager initialisation starts the check timer as soon as the class loads.
     */
    private static OrderTimer timer = new OrderTimer();

    private OrderTimer()
    {
        startCheckTimer();
    }

    public static OrderTimer getInstance()
    {
        return timer;
    }

    private void startCheckTimer()
    {
        checkTimer = new Timer();
        // The first scan runs after 10 ms, then the scan repeats with 10 ms between runs.
        checkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    check();
                } catch (Exception e) {
                    // an uncaught exception would end the timer thread, and no later item would fire
                    PelrodexLogger.error("meet error while checking order timers:{}", e);
                }
            }
        }, 10, 10);
    }

    private void check()
    {
        Iterator<TimerItem> itr = itemRegistered.iterator();
        while (itr.hasNext())
        {
            TimerItem item = itr.next();
            long currentTime = System.currentTimeMillis();
            if (item == null)
                continue;

            // Example: startTime 1000 and delay 5000 fire on the first scan where currentTime is
            // at least 6000. A delay of zero or less fires on the next scan.
            if (item.delay <= currentTime - item.startTime)
            {
                itr.remove();

                Order order = new Order();
                order.setOrderId(item.orderId);
                order.setStatusCode(OrderStatus.CANCEL);
                OrderEngine.getInstance().updateOrder(order);
            }

        }
    }

    /**
     * Calling this twice for one order registers two independent items.
     */
    public void startTimer(long delay, long orderId)
    {
        TimerItem timerItem = itemPool.poll();
        if (timerItem == null)
        {
            timerItem = new TimerItem();
        }
        timerItem.startTime = System.currentTimeMillis();
        timerItem.delay = delay;
        timerItem.orderId = orderId;

        itemRegistered.add(timerItem);
    }

    /**
     * Only the first matching item is removed; another item for the same order stays registered.
     */
    public void cancel(long orderId)
    {
        Iterator<TimerItem> itr = itemRegistered.iterator();
        while (itr.hasNext())
        {
            TimerItem item = itr.next();
            if (item == null)
                continue;

            if (item.orderId == orderId)
            {
                itr.remove();
                itemPool.add(item);
                break;
            }
        }
    }
}
