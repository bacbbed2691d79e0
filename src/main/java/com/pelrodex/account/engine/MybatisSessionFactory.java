/*
 * Process-wide holder of the MyBatis SqlSessionFactory, built once from mybatis-config.xml on the
 * classpath when the class loads. Engines call getMapper to get mapper proxies that handle their
 * own sessions per call.
 */
package com.pelrodex.account.engine;

import com.pelrodex.account.logger.PelrodexLogger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.session.SqlSessionManager;

public class MybatisSessionFactory {

    /**
     * Eager instance, so the config is read during class initialisation, before getInstance can
     * return.
     */
    private static MybatisSessionFactory sessionFactory = new MybatisSessionFactory();

    private SqlSessionFactory sqlSessionFactory;

    private MybatisSessionFactory() {
        init();
    }

    private void init() {

        InputStream inputStream = null;
        try {
            inputStream = Resources.getResourceAsStream("mybatis-config.xml");
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            PelrodexLogger.error("meet Error while start engine:{}", e.getCause());
        }
    }


    public static MybatisSessionFactory getInstance() {

        return sessionFactory;
    }


    /**
     * 通过该方法获取mapper,每次调用各自打开、提交并关闭SqlSession,可多线程共用
     */
    public <T extends Object> T getMapper(Class<T> t) {

        // The manager captures the factory current at this call, so a later setSqlSessionFactory
        // does not affect mappers already handed out.
        return SqlSessionManager.newInstance(sqlSessionFactory).getMapper(t);
    }


    public SqlSessionFactory getSqlSessionFactory() {
        return sqlSessionFactory;
    }


    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
        this.sqlSessionFactory = sqlSessionFactory;
    }


}
