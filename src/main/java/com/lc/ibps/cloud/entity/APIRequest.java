/*
 * Paging input for query and querySelectorData; no field is range-checked here.
 */
package com.lc.ibps.cloud.entity;

/**
 * The page of rows that a query asks for; pages count from 1.
 */
public class APIRequest {
    public int pageNo;
    public int pageSize;
}
