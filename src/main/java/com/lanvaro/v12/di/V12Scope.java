/*
 * Runtime-retained scope annotation that marks V12Component as a scoped component.
 */
package com.lanvaro.v12.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface V12Scope {
}
