/*
 * Answer of query and querySelectorData; totalCount counts every row, not only those in
 * dataResult.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

/**
 * One page of rows and the total count of rows.
 */
public class APIPageList<T> {
    public List<T> dataResult;
    public long totalCount;
}
