/*
 * Three environment codes plus an @IntDef annotation that lets lint flag other ints where it is
 * applied; source retention leaves nothing at runtime.
 */
package com.solradex.aik.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {
    /* 正式环境 */
    public final static int RELEASE = 1;
    /* 测试环境 */
    public final static int TEST = 2;
    /* 本地测试环境 */
    public final static int LOCAL_TEST = 3;

    @IntDef({RELEASE, TEST, LOCAL_TEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {

    }
}
