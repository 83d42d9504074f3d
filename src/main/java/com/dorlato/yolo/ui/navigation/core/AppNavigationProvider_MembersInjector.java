/*
 * Injects the two navigation dependencies into an AppNavigationProvider. It writes them into
 * fields declared on BaseActivity through that class's static inject helpers.
 */
package com.dorlato.yolo.ui.navigation.core;

import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppNavigationProvider_MembersInjector
    implements MembersInjector<AppNavigationProvider> {
  /**
   * Held until injection time and queried only then.
   */
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  public AppNavigationProvider_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
  }

  public static MembersInjector<AppNavigationProvider> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider) {
    return new AppNavigationProvider_MembersInjector(
        navigationFactoryProvider, activityStarterProvider);
  }

  /**
   * The navigation factory is written first, then the activity starter; neither write reads the
   * other field.
   */
  @Override
  public void injectMembers(AppNavigationProvider instance) {
    // Both fields must be set before any open or start method runs, because those methods call
    // navigationFactory and activityStarter directly.
    BaseActivity_MembersInjector.injectNavigationFactory(instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
  }
}
