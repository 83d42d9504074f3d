/*
 * Injects a StartUpActivity. navigationFactory and activityStarter go in through
 * BaseActivity_MembersInjector, then appSession, with each value fetched from its provider at
 * injection time. appSession is the field the activity's delayed runnable reads to choose where to
 * go.
 */
package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpActivity_MembersInjector implements MembersInjector<StartUpActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  /**
   * Supplies the activity's appSession field; the name follows that field.
   */
  private final Provider<Session> appSessionProvider;

  public StartUpActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> appSessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<StartUpActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> appSessionProvider) {
    return new StartUpActivity_MembersInjector(
        navigationFactoryProvider, activityStarterProvider, appSessionProvider);
  }

  /**
   * Superclass fields are set first, then the subclass field, following the class chain.
   */
  @Override
  public void injectMembers(StartUpActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(
        instance, activityStarterProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  /**
   * Static, so the field can be assigned without building an injector.
   */
  public static void injectAppSession(StartUpActivity instance, Session appSession) {
    instance.appSession = appSession;
  }
}
