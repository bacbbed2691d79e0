/*
 * Singleton user service over the UserDao mapper. Passwords are stored as MD5 hex digests: saves
 * and updates hash them first. queryUser hashes a supplied login password so it can be compared
 * with stored digests. Queries return a Page holding the rows and a total count taken with the
 * same filter.
 */
package com.pelrodex.account.engine;

import com.pelrodex.account.engine.dao.UserDao;
import com.pelrodex.account.engine.entity.User;
import com.belvino.common.utils.Validator;
import com.belvino.common.vo.Page;

import java.util.Date;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

public class UserEngine {

    private static UserEngine userEngine = new UserEngine();

    private UserDao userDao;

    private UserEngine() {
        userDao = MybatisSessionFactory.getInstance().getMapper(UserDao.class);
    }

    public static UserEngine getInstance() {

        return userEngine;
    }


    public void saveOrUpdateUser(User user) {
        // A valid id means an update. Only the passwords that are present are re-hashed; the other
        // fields pass through as they are.
        if (Validator.validate(user.getUserId())) {

            if (Validator.validate(user.getLoginPassword())) {
                user.setLoginPassword(DigestUtils.md5Hex(user.getLoginPassword().getBytes()));
            }

            if (Validator.validate(user.getPayPassword())) {
                user.setPayPassword(DigestUtils.md5Hex(user.getPayPassword().getBytes()));
            }
            userDao.update(user);
        } else {


            // New users must carry a login password, because getLoginPassword() is dereferenced
            // here without a check.
            user.setLoginPassword(DigestUtils.md5Hex(user.getLoginPassword().getBytes()));
            // New accounts start with a zero balance and a creation time set here, whatever the
            // caller sent.
            user.setBalance(0.0);

            user.setCreateAt(new Date());
            userDao.save(user);
        }
    }


    public void deleteUser(User user) {

        userDao.delete(user);
    }

    public User getUser(User user) {

        return userDao.get(user);
    }

    public Page<User> queryUser(User user) {
        if (!Validator.validate(user.getPage())) {
            user.setPage(new Page<User>());
        }

        // Hash the supplied login password so the filter compares digest with digest.
        if (Validator.validate(user.getLoginPassword())) {
            user.setLoginPassword(DigestUtils.md5Hex(user.getLoginPassword().getBytes()));
        }

        List<User> list = userDao.query(user);

        // The count runs with the same User filter, after the password has already been hashed.
        user.getPage().setCount(userDao.count(user));

        user.getPage().setList(list);

        return user.getPage();
    }


}
