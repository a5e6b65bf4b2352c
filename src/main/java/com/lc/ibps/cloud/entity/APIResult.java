/*
 * Answer of every remote call. state starts at SUCCESS's code, so a result that only gets setData
 * reports success. The fallbacks overwrite state and fill cause but leave data null, so callers
 * must check getState before reading data.
 */
package com.lc.ibps.cloud.entity;

import com.lc.ibps.api.base.constants.StateEnum;

/**
 * The answer of a call: its state, the cause of a failure and the data.
 */
public class APIResult<T> {
    private int state = StateEnum.SUCCESS.getCode();
    private String cause;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
