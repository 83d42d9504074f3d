/*
 * Fills a HomeFragmentChild from five providers that are stored at construction and read only when
 * injectMembers runs, with create just forwarding to the constructor. One Session provider serves
 * three targets: the app-preferences member set through BaseFragment_MembersInjector, the session
 * set through AbstractSwipeToroRecycleViewFragment_MembersInjector, and this class's own session
 * field. The steps run in a fixed order: base-fragment members first, then the swipe-list session,
 * then the child's own field.
 */
package com.dorlato.yolo.ui.home.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.HomePresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentChild_MembersInjector implements MembersInjector<HomeFragmentChild> {
  private final Provider<HomePresenter> presenterProvider;

  /**
   * Read by three injection steps in injectMembers, which is why the name covers both preferences
   * and session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector resolves no dependency.
   */
  public HomeFragmentChild_MembersInjector(
      Provider<HomePresenter> presenterProvider,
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

  public static MembersInjector<HomeFragmentChild> create(
      Provider<HomePresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new HomeFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragmentChild instance) {
    // The child's own field is set last, after every inherited member has been filled.
    BaseFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(
        instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
    // Each get() here is a separate call, so the three Session targets hold one object only if
    // this provider returns the same instance every time.
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(
        instance, appPreferencesAndSessionProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Public and static, so the field can be set without building an injector. It writes the field
   * directly, so it needs package access to HomeFragmentChild.session and throws
   * NullPointerException when the instance is null.
   */
  public static void injectSession(HomeFragmentChild instance, Session session) {
    instance.session = session;
  }
}
