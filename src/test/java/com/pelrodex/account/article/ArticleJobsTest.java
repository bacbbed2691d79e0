/*
 * Drives ArticleEngine directly and the ARTICLE_QUERY action over RPC. It saves one article of
 * another season and one of the current season, then resaves the latter under a new title. It
 * checks that the RPC query lists only current-season articles, and that a one-row last page
 * returns the article just saved.
 */
package com.pelrodex.account.article;

import static com.pelrodex.ServiceClient.data;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belvino.common.vo.Page;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class ArticleJobsTest {

    @Test
    void savesUpdatesAndQueriesThisSeasonsArticles() throws Exception {
        ArticleEngine engine = ArticleEngine.getInstance();
        int season = engine.getSeason();
        Article other = new Article();
        // Keeps the other season within 0 to 3 yet different from the current one; for example, 3
        // becomes 0.
        other.setSeason((season + 1) % 4);
        engine.saveOrUpdateArticle(other);
        Article article = new Article();
        article.setTitle("Soup");
        article.setSeason(season);
        engine.saveOrUpdateArticle(article);
        article.setTitle("Stew");
        engine.saveOrUpdateArticle(article);
        assertEquals("Stew", engine.getArticle(article).getTitle());

        JsonNode page = data("ARTICLE_QUERY", "{}");
        for (JsonNode listed : page.get("list")) {
            assertEquals(season, listed.get("season").asInt());
        }

        // ordered by id, so the last page of one holds the newest article of the season
        Page<Article> last = new Page<>();
        // With a page size of 1, page number count is the last row. For example, count 5 gives an
        // offset of (5 - 1) * 1 = 4.
        last.setPageNo(page.get("count").asInt());
        last.setPageSize(1);
        Article query = new Article();
        query.setSeason(season);
        query.setPage(last);
        engine.queryArticle(query);
        // The engine writes count and list into the same Page object it was given.
        assertEquals(page.get("count").asInt(), last.getCount());
        assertEquals(article.getArticleId(), last.getList().get(0).getArticleId());
    }
}
