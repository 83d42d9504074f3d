/*
 * Dagger members injector for LikeListFragmentChild. It keeps one Provider per dependency, and in
 * injectMembers it pulls values from them and writes the base fragment's fields, then the child's
 * own session field. One Session provider feeds both the base app-preferences field and session,
 * with a separate get call for each.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.user.presenter.FollowersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeListFragmentChild_MembersInjector implements MembersInjector<LikeListFragmentChild> {
  private final Provider<FollowersPresenter> presenterProvider;

  /**
   * Backs two fields: the base class's app preferences and the child's session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public LikeListFragmentChild_MembersInjector(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor, for the generated component to call.
   */
  public static MembersInjector<LikeListFragmentChild> create(
      Provider<FollowersPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new LikeListFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(LikeListFragmentChild instance) {
    // Base-class fields are filled first, in this order, and then the field the subclass declares.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // A second get on the same provider; whether it returns the instance given above depends on
    // that provider's scope.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the fragment's
   * package.
   */
  public static void injectSession(LikeListFragmentChild instance, Session session) {
    instance.session = session;
  }
}
