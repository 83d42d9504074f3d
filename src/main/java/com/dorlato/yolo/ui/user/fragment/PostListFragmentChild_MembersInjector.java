/*
 * Fills a PostListFragmentChild's injected fields from five providers. It sets the base fragment's
 * presenter, preferences, executors, child fragment handler and navigation factory, then the
 * fragment's own session field. One Session provider feeds both the preferences field and the
 * session field through two separate get() calls, so whether both fields hold the same object
 * depends on that provider's scoping.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.user.presenter.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Built once per component with its providers; injectMembers can then be run on any number of
 * fragment instances.
 */
public final class PostListFragmentChild_MembersInjector implements MembersInjector<PostListFragmentChild> {
  private final Provider<UserProfilePresenter> presenterProvider;

  /**
   * Shared by two fields, which the name reflects: the base preferences and
   * PostListFragmentChild.session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Keeps the providers without calling them; no dependency is created until injectMembers runs.
   */
  public PostListFragmentChild_MembersInjector(
      Provider<UserProfilePresenter> presenterProvider,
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
   * Static factory with the same parameter order as the constructor; callers must pass the
   * providers in this order.
   */
  public static MembersInjector<PostListFragmentChild> create(
      Provider<UserProfilePresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new PostListFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  /**
   * Base fields are set first and the session last. Each provider is asked afresh on every call,
   * so two fragments may receive different objects for unscoped bindings.
   */
  @Override
  public void injectMembers(PostListFragmentChild instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // callWs and setAdapter read session, so injection must run before the first page is
    // requested.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why this class lives in the fragment's
   * package.
   */
  public static void injectSession(PostListFragmentChild instance, Session session) {
    instance.session = session;
  }
}
