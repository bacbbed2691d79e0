-- The database, its user and tables; loads again without harm: mysql < schema.sql
CREATE DATABASE IF NOT EXISTS pelrodex DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'pelrodex'@'localhost' IDENTIFIED BY 'pelrodex';
GRANT ALL PRIVILEGES ON pelrodex.* TO 'pelrodex'@'localhost';

USE pelrodex;

CREATE TABLE IF NOT EXISTS users (
    user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(64),
    login_password CHAR(32),
    pay_password CHAR(32),
    balance DOUBLE,
    create_at DATETIME
);

CREATE TABLE IF NOT EXISTS orders (
    order_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    restaurant_id BIGINT,
    status_code INT,
    deliver_status INT,
    created_at DATETIME,
    deliver_time DATETIME,
    active_at DATETIME
);

CREATE TABLE IF NOT EXISTS articles (
    article_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    title VARCHAR(255),
    content TEXT,
    season INT
);
