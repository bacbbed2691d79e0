/*
 * MyBatis mapper for articles; each method takes an Article whose populated fields act as its
 * input.
 */
package com.pelrodex.account.article;

import java.util.List;

public interface ArticleDao {

    public void save(Article article);

    public void update(Article article);

    public void delete(Article article);

    public Article get(Article article);

    public List<Article> query(Article article);

    public int count(Article article);
}
