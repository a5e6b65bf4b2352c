/*
 * Rule sent to save and test and returned by reads; the @NotBlank fields are checked only where
 * bean validation runs.
 */
package com.lc.ibps.common.system.persistence.entity;

import javax.validation.constraints.NotBlank;

/**
 * An identifier rule, e.g. ORD-{NO}: {NO} stands for the counter, which starts at initValue.
 */
public class IdentityPo {
    public String id;
    @NotBlank
    public String name;
    @NotBlank
    public String alias;
    @NotBlank
    public String rule;
    public int initValue;
    /**
     * Counter for the next id, distinct from the fixed start value initValue.
     */
    public int curValue;
}
