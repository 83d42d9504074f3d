/*
 * Fills the injected fields of a DragonPayActivity. The navigation factory and activity starter go
 * in through BaseActivity's own setters, and the session is assigned directly. Each injectMembers
 * call asks every provider for a value anew, so whether two activities share an instance depends
 * on each provider.
 */
package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DragonPayActivity_MembersInjector implements MembersInjector<DragonPayActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  public DragonPayActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<DragonPayActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider) {
    return new DragonPayActivity_MembersInjector(
        navigationFactoryProvider, activityStarterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(DragonPayActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(
        instance, activityStarterProvider.get());
    // Runs after the base-class fields are set.
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Assigns the field directly, so session must stay visible to this package; if it were private,
   * this line would not compile.
   */
  public static void injectSession(DragonPayActivity instance, Session session) {
    instance.session = session;
  }
}
