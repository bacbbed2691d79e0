/*
 * Holds an article's id, title, content and season, and also serves as a query. ArticleJobsTest
 * gives ArticleEngine.queryArticle an Article with a season and a Page, then reads the match count
 * and rows from that same Page.
 */
package com.pelrodex.account.article;

import com.belvino.common.vo.Page;

import java.io.Serializable;

public class Article implements Serializable {

    /**
     * ArticleJobsTest saves an Article without an id and saves it again after a title change. It
     * expects the second save to update that same article, whose id it later compares.
     */
    private Long articleId;

    private String title;

    private String content;

    /**
     * See ArticleEngine.getSeason().
     */
    private Integer season;

    /**
     * Holds paging going into queryArticle and results coming out of it.
     */
    private Page<Article> page;

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSeason() {
        return season;
    }

    public void setSeason(Integer season) {
        this.season = season;
    }

    public Page<Article> getPage() {
        return page;
    }

    public void setPage(Page<Article> page) {
        this.page = page;
    }
}
