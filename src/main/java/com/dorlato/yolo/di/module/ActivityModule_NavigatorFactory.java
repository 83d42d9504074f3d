/*
 * Turns ActivityModule.navigator into a Factory<AppNavigator>. get() fetches the BaseActivity from
 * its provider, lets the module cast it, and rejects a null result.
 */
package com.dorlato.yolo.di.module;

import com.dorlato.yolo.ui.base.BaseActivity;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_NavigatorFactory implements Factory<AppNavigator> {
  private final ActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_NavigatorFactory(
      ActivityModule module, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppNavigator get() {
    // The cast inside navigator() runs here on each call, so an activity that is not an
    // AppNavigator surfaces as ClassCastException from get(), not when the factory is created.
    return Preconditions.checkNotNull(
        module.navigator(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppNavigator> create(
      ActivityModule module, Provider<BaseActivity> activityProvider) {
    return new ActivityModule_NavigatorFactory(module, activityProvider);
  }

  public static AppNavigator proxyNavigator(ActivityModule instance, BaseActivity activity) {
    return instance.navigator(activity);
  }
}
