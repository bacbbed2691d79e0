// Stand-in for the outside library com.belvino.common, which no registry serves: only the members this project calls.
package com.belvino.common.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * One page of a query: its place (page number from 1, page size) and what it found (count of all
 * matches, list of this page's rows).
 */
public class Page<T> {

    private int pageNo = 1;

    private int pageSize = 10;

    private int count;

    private List<T> list;

    /**
     * The rows skipped before this page, for the mappers' LIMIT.
     */
    @JsonIgnore
    public int getOffset() {
        return (pageNo - 1) * pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
