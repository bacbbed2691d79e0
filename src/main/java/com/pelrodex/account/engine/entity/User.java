/*
 * Carries a user account as RPC data and as USER_QUERY criteria: id, login name, login and pay
 * passwords, balance and creation time. A query by name and password fills page with its matches.
 */
package com.pelrodex.account.engine.entity;

import com.belvino.common.vo.Page;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

    private Long userId;

    /**
     * The login name.
     */
    private String userName;

    /**
     * UserJobsTest expects queries to return this as the MD5 hex of the password sent. A query
     * with a wrong password matches nothing.
     */
    private String loginPassword;

    private String payPassword;

    /**
     * A new registration reads back as 0.0 in UserJobsTest.
     */
    private Double balance;

    private Date createAt;

    /**
     * A query by userId answers with the bare user instead of a page, or with null once the user
     * is deleted.
     */
    private Page<User> page;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Page<User> getPage() {
        return page;
    }

    public void setPage(Page<User> page) {
        this.page = page;
    }
}
