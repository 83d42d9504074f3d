/*
 * Fills the injectable fields of a MainActivity from four providers. injectMembers works down the
 * class chain: first the BaseActivity fields through that class's injector, then the
 * ToolbarActivity fields through ToolbarActivity_MembersInjector's static helpers, and last
 * MainActivity's own userRepository. Each value is fetched from its provider when injection runs,
 * not when the injector is built.
 */
package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are stored as given and not called here; get() waits until injectMembers.
   */
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainActivity_MembersInjector(
        navigationFactoryProvider,
        activityStarterProvider,
        sessionProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Superclass fields are set before subclass fields, following the class chain. Passing a
    // MainActivity to ToolbarActivity's helpers relies on MainActivity being a ToolbarActivity.
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(
        instance, activityStarterProvider.get());
    ToolbarActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    ToolbarActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // userRepositoryProvider is asked again here instead of reusing the value from the line above.
    // The two fields therefore share one object only if the provider returns the same one on each
    // get().
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MainActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
