/*
 * Injects a ToolbarActivity. The BaseActivity fields go in through that class's injector, then
 * session and userRepository, each fetched from its provider when injectMembers runs. Its static
 * injectSession and injectUserRepository are also called by MainActivity_MembersInjector, which
 * fills these same fields on a MainActivity before setting that class's own field.
 */
package com.dorlato.yolo.ui.activity;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BaseActivity_MembersInjector;
import com.dorlato.yolo.ui.manager.ActivityStarter;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<FragmentNavigationFactory> navigationFactoryProvider;

  private final Provider<ActivityStarter> activityStarterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers.
   */
  public ToolbarActivity_MembersInjector(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigationFactoryProvider = navigationFactoryProvider;
    this.activityStarterProvider = activityStarterProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ToolbarActivity> create(
      Provider<FragmentNavigationFactory> navigationFactoryProvider,
      Provider<ActivityStarter> activityStarterProvider,
      Provider<Session> sessionProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ToolbarActivity_MembersInjector(
        navigationFactoryProvider,
        activityStarterProvider,
        sessionProvider,
        userRepositoryProvider);
  }

  /**
   * Order follows the class chain: base fields first, then this class's two. If a provider throws,
   * injection stops and the later fields stay unset.
   */
  @Override
  public void injectMembers(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(
        instance, navigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(
        instance, activityStarterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectSession(ToolbarActivity instance, Session session) {
    instance.session = session;
  }

  /**
   * Accepts any ToolbarActivity, so injectors for subclasses can reuse it.
   */
  public static void injectUserRepository(ToolbarActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
