/*
 * Dagger factory that creates a new ActivityStarter on each get() call, bound to the BaseActivity
 * its provider yields at that moment. newActivityStarter does the same from a given activity,
 * without a provider.
 */
package com.dorlato.yolo.ui.manager;

import com.dorlato.yolo.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityStarter_Factory implements Factory<ActivityStarter> {
  private final Provider<BaseActivity> contextProvider;

  public ActivityStarter_Factory(Provider<BaseActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityStarter get() {
    return new ActivityStarter(contextProvider.get());
  }

  public static Factory<ActivityStarter> create(Provider<BaseActivity> contextProvider) {
    return new ActivityStarter_Factory(contextProvider);
  }

  public static ActivityStarter newActivityStarter(BaseActivity context) {
    return new ActivityStarter(context);
  }
}
