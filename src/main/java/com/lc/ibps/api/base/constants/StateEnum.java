/*
 * Codes that APIResult carries in its state: SUCCESS by default, and UNAVAILABLE_SERVICE when a
 * fallback answers.
 */
package com.lc.ibps.api.base.constants;

/**
 * States of an APIResult.
 */
public enum StateEnum {
    SUCCESS(200),
    UNAVAILABLE_SERVICE(503);

    private final int code;

    StateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
