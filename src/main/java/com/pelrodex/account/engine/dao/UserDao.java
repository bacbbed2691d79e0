/*
 * MyBatis mapper for users; each method takes a User whose populated fields act as its input.
 */
package com.pelrodex.account.engine.dao;

import com.pelrodex.account.engine.entity.User;

import java.util.List;

public interface UserDao {

    void save(User user);

    void update(User user);

    void delete(User user);

    User get(User user);

    List<User> query(User user);

    int count(User user);
}
