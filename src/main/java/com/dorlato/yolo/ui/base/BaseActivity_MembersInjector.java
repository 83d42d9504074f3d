/*
 * Dagger members injector that fills the navigationFactory and activityStarter fields of a
 * BaseActivity from two providers. injectMembers asks each provider for a value on every call,
 * navigation factory first, and assigns it straight into the field. The static inject methods let
 * other code set one field without building an injector, so both fields must be visible from this
 * package.
 */
package com.dorlato.yolo.ui.base;

import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  public BaseActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
  }

  /**
   * Factory used in place of the constructor; it only stores the providers and fetches nothing
   * yet.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider) {
    return new BaseActivity_MembersInjector(navigationFactoryProvider, activityStarterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider's get runs here, so a scoped binding hands back the same object and an
    // unscoped one a new one per injection.
    injectNavigationFactory(instance, navigationFactoryProvider.get());
    injectActivityStarter(instance, activityStarterProvider.get());
  }

  public static void injectNavigationFactory(
      BaseActivity instance, FragmentNavigationFactory navigationFactory) {
    instance.navigationFactory = navigationFactory;
  }

  public static void injectActivityStarter(
      BaseActivity instance, ActivityStarter activityStarter) {
    instance.activityStarter = activityStarter;
  }
}
