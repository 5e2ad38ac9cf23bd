package com.solradex.aik.Interface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @ClassName: ActivityScope
 * @Description: Activity 级别的依赖作用域
 */

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
