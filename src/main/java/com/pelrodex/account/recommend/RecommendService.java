package com.pelrodex.account.recommend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RecommendService {


    private static RecommendService service = new RecommendService();


    private RecommendService() {
    }

    public static RecommendService getInstance() {
        return service;
    }


    public String getRecommendRestaurant(long userId) {


        // TODO: number of users, the matrix is user by user
        int dimension = 0;

        int[][] degreeMatrix = new int[dimension][dimension];

        // TODO: 所有餐厅的ID
        Set<Long> allRestaurant = new HashSet<>();
        // TODO: 所有用户的ID
        Set<Long> allUser = new HashSet<>();

        Map<Long, Integer> userRestaurantCount = new HashMap<>();


        // 餐厅对应的用户
        Map<Long, Set<Long>> restaurants = new HashMap<>();

        // TODO: 数据库到set
        Map<Long, Integer> userSparseMatrix = new HashMap<>();

        Map<String, Double> userDegree = new HashMap<>();

        Set<Map.Entry<Long, Set<Long>>> entries = restaurants.entrySet();
        Iterator<Map.Entry<Long, Set<Long>>> iterator = entries.iterator();

        while (iterator.hasNext()) {

            Map.Entry<Long, Set<Long>> next = iterator.next();
            Set<Long> userIds = next.getValue();

            for (Long uId : userIds) {
                for (Long u : userIds) {
                    if (uId == u) {
                        continue;
                    }

                    degreeMatrix[userSparseMatrix.get(uId)][userSparseMatrix.get(u)] += 1;

                }
            }
        }


        // 当前用户在矩阵中的下标
        int uId = userSparseMatrix.get(userId);

        // TODO: 计算用户的相似度
        for (int i = 0; i < degreeMatrix.length; i++) {

            if (i == uId) {
                continue;
            }

            double a = degreeMatrix[uId][i];
            double economyIndex = a / Math.sqrt(
                    userRestaurantCount.get(uId)
                            * userRestaurantCount.get(i));
        }

        String recommendRestaurantId = "";
        // TODO: 计算用户针对某个餐厅的兴趣度

        for (Long restaurantId : allRestaurant) {
            Set<Long> rs = restaurants.get(restaurantId);

            if (rs.contains(uId)) {
                continue;
            }

            double index3 = 0.0d;

            for (Long i : rs) {
                double index2 = degreeMatrix[userSparseMatrix.get(uId)][userSparseMatrix.get(i)]
                        / Math.sqrt(userRestaurantCount.get(uId) * userRestaurantCount.get(i));
                index3 += index2;
            }
        }


        return recommendRestaurantId;
    }


}
