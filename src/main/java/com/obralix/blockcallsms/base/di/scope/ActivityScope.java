/*
 * Declares a Dagger scope annotation, and runtime retention keeps it visible to reflection while
 * the app runs.
 */
package com.obralix.blockcallsms.base.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
