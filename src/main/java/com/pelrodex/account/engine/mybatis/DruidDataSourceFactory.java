/*
 * Lets the MyBatis config use a Druid connection pool; the inherited property handling then
 * configures that pool instead of an unpooled source.
 */
package com.pelrodex.account.engine.mybatis;

import com.alibaba.druid.pool.DruidDataSource;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSourceFactory;

public class DruidDataSourceFactory extends UnpooledDataSourceFactory {

    public DruidDataSourceFactory() {
        this.dataSource = new DruidDataSource();
    }
}
