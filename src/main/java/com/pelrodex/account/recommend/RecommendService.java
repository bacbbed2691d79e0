/*
 * Recommends one restaurant for a user by user-based collaborative filtering over all orders. It
 * loads every order, gives each user a matrix index, records which users ordered from each
 * restaurant, and counts how many restaurants each pair of users shares. Each restaurant the user
 * has not ordered from scores the sum of cosine similarities between the user and that
 * restaurant's customers. The highest score wins.
 */
package com.pelrodex.account.recommend;

import com.pelrodex.account.engine.MybatisSessionFactory;
import com.pelrodex.order.engine.dao.OrderDao;
import com.pelrodex.order.engine.entity.Order;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RecommendService {


    private static RecommendService service = new RecommendService();

    private OrderDao orderDao;


    private RecommendService() {
        orderDao = MybatisSessionFactory.getInstance().getMapper(OrderDao.class);
    }

    public static RecommendService getInstance() {
        return service;
    }


    public String getRecommendRestaurant(long userId) {


        // number of users, the matrix is user by user
        int dimension = 0;

        // 所有餐厅的ID
        Set<Long> allRestaurant = new HashSet<>();
        // 所有用户的ID
        Set<Long> allUser = new HashSet<>();

        // Distinct restaurants per user. It is merged only when the user is new to that
        // restaurant's set, so repeat orders count once.
        Map<Long, Integer> userRestaurantCount = new HashMap<>();


        // 餐厅对应的用户
        Map<Long, Set<Long>> restaurants = new HashMap<>();

        // 数据库到set: 每个订单的用户和餐厅, 用户在矩阵中的下标
        Map<Long, Integer> userMatrixIndex = new HashMap<>();

        for (Order order : orderDao.query(new Order())) {
            allRestaurant.add(order.getRestaurantId());
            if (allUser.add(order.getUserId())) {
                // Indexes follow first appearance in the order list, running from 0 to dimension -
                // 1.
                userMatrixIndex.put(order.getUserId(), dimension++);
            }
            if (restaurants.computeIfAbsent(order.getRestaurantId(), k -> new HashSet<>()).add(order.getUserId())) {
                userRestaurantCount.merge(order.getUserId(), 1, Integer::sum);
            }
        }

        int[][] degreeMatrix = new int[dimension][dimension];

        Set<Map.Entry<Long, Set<Long>>> entries = restaurants.entrySet();
        Iterator<Map.Entry<Long, Set<Long>>> iterator = entries.iterator();

        while (iterator.hasNext()) {

            Map.Entry<Long, Set<Long>> next = iterator.next();
            Set<Long> userIds = next.getValue();

            for (Long uId : userIds) {
                for (Long u : userIds) {
                    if (uId.equals(u)) {
                        continue;
                    }

                    // Counts shared restaurants; the matrix is symmetric and its diagonal stays 0.
                    degreeMatrix[userMatrixIndex.get(uId)][userMatrixIndex.get(u)] += 1;

                }
            }
        }


        // 当前用户在矩阵中的下标, 没有订单的用户没有推荐
        Integer userIndex = userMatrixIndex.get(userId);
        if (userIndex == null) {
            return "";
        }

        String recommendRestaurantId = "";
        double recommendInterest = 0.0d;
        // 计算用户针对某个餐厅的兴趣度: 点过该餐厅的用户与当前用户的相似度之和

        for (Long restaurantId : allRestaurant) {
            Set<Long> restaurantUsers = restaurants.get(restaurantId);

            if (restaurantUsers.contains(userId)) {
                continue;
            }

            double interest = 0.0d;

            for (Long otherUserId : restaurantUsers) {
                // 用户的相似度
                double similarity = degreeMatrix[userIndex][userMatrixIndex.get(otherUserId)]
                        / Math.sqrt(userRestaurantCount.get(userId) * userRestaurantCount.get(otherUserId));
                // For example, the user ordered from restaurants 1 and 2, and another user from 1
                // and 3. They share restaurant 1 and each has a count of 2, so the similarity is
                // 1/sqrt(4) = 0.5, and restaurant 3 scores 0.5 for the user.
                interest += similarity;
            }

            // The comparison is strictly greater, so a zero score never recommends anything. A tie
            // keeps the restaurant seen first in HashSet order, which is unspecified.
            if (interest > recommendInterest) {
                recommendInterest = interest;
                recommendRestaurantId = String.valueOf(restaurantId);
            }
        }


        // Empty when every candidate restaurant scores 0, or when the user has ordered from all of
        // them.
        return recommendRestaurantId;
    }


}
