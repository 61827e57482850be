/*
 * Dagger's field injector for AppDelegate. The component obtains it through create with the
 * ActivityLifecycle provider, and AppComponent.inject(AppDelegate) ends in injectMembers.
 */
package com.obralix.blockcallsms.base.delegate;

import com.obralix.blockcallsms.base.integration.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AppDelegate's ActivityLifecycle field when the app component injects the delegate.
 */
public final class AppDelegate_MembersInjector implements MembersInjector<AppDelegate> {
  private final Provider<ActivityLifecycle> mActivityLifecycleProvider;

  public AppDelegate_MembersInjector(Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    this.mActivityLifecycleProvider = mActivityLifecycleProvider;
  }

  public static MembersInjector<AppDelegate> create(
      Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    return new AppDelegate_MembersInjector(mActivityLifecycleProvider);
  }

  @Override
  public void injectMembers(AppDelegate instance) {
    // A null target fails here at once with a clear message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get anew, so whether the delegate shares one ActivityLifecycle depends
    // on that binding's scope.
    instance.mActivityLifecycle = mActivityLifecycleProvider.get();
  }
}
