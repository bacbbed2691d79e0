/*
 * Singleton article service over the ArticleDao mapper. It saves or updates an article depending
 * on its id, and runs queries that fill a Page with the matching rows and a total count.
 * getArticlesBySeason builds a filter holding only the current season and reuses queryArticle.
 * queryArticle reads the mapper twice with that same filter.
 */
package com.pelrodex.account.article;

import com.pelrodex.account.engine.MybatisSessionFactory;
import com.belvino.common.utils.Validator;
import com.belvino.common.vo.Page;

import java.util.Calendar;
import java.util.List;

public class ArticleEngine {

    /**
     * Created eagerly when the class loads, so the mapper is taken from the session factory at
     * that moment.
     */
    private static ArticleEngine articleEngine = new ArticleEngine();

    private ArticleDao articleDao;

    private ArticleEngine() {

        articleDao = MybatisSessionFactory.getInstance().getMapper(ArticleDao.class);
    }

    public static ArticleEngine getInstance() {

        return articleEngine;
    }

    public void saveOrUpdateArticle(Article article) {

        // An id that passes validation means an existing row to update; otherwise a new row is
        // saved.
        if (Validator.validate(article.getArticleId())) {
            articleDao.update(article);
        } else {
            articleDao.save(article);
        }

    }

    public Article getArticle(Article article) {

        return articleDao.get(article);

    }

    public Page<Article> queryArticle(Article article) {

        // Callers may send no page, so a fresh Page is attached to hold the rows and the count.
        if (!Validator.validate(article.getPage())) {
            article.setPage(new Page<>());
        }

        List<Article> list = articleDao.query(article);
        // The count uses the same filter object as the query, so the total reflects the same
        // criteria.
        article.getPage().setCount(articleDao.count(article));

        article.getPage().setList(list);

        return article.getPage();

    }

    public Page<Article> getArticlesBySeason() {

        Article article = new Article();
        // Only the season is set, so it is the sole filter. For example, a call in May (MONTH 4)
        // gives season 1.
        article.setSeason(getSeason());
        return queryArticle(article);
    }

    public int getSeason() {

        Calendar calendar = Calendar.getInstance();
        // zero-based month: 1-3, 4-6, 7-9 map to seasons 0-2, the rest (10, 11, 0) to season 3
        int month = calendar.get(Calendar.MONTH);
        int season = 0;
        if (month >= 1 && month <= 3) {
            season = 0;
        } else if (month >= 4 && month <= 6) {
            season = 1;
        } else if (month >= 7 && month <= 9) {
            season = 2;
        } else {
            season = 3;
        }
        return season;

    }


}
