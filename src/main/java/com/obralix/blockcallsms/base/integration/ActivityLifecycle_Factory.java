/*
 * Dagger factory that holds three providers and, on each get(), pulls one value from each and
 * builds a fresh ActivityLifecycle. Nothing is resolved when the factory is created, only when
 * get() runs.
 */
package com.obralix.blockcallsms.base.integration;

import android.app.Application;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds ActivityLifecycle; unscoped, so each get() makes a new one around the shared AppManager,
 * Application and extras.
 */
public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  /**
   * Providers are kept instead of values, so each dependency is resolved lazily at every get().
   */
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Map<String, Object>> extrasProvider;

  public ActivityLifecycle_Factory(
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Map<String, Object>> extrasProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // The argument order must match the ActivityLifecycle constructor: AppManager, Application,
    // extras. That constructor keeps only the AppManager.
    return new ActivityLifecycle(
        appManagerProvider.get(), applicationProvider.get(), extrasProvider.get());
  }

  /**
   * Does the same as calling the constructor directly.
   */
  public static Factory<ActivityLifecycle> create(
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<Map<String, Object>> extrasProvider) {
    return new ActivityLifecycle_Factory(appManagerProvider, applicationProvider, extrasProvider);
  }
}
