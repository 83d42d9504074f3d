/*
 * Scope annotation: one cached instance per fragment component.
 */
package com.dorlato.yolo.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.RUNTIME) public @interface PerFragment {
}
