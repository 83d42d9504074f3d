/*
 * Fills the injected fields of a BookMarckFragmentChild through Dagger's MembersInjector contract.
 * The constructor or create stores five providers. injectMembers then sets the BaseFragment
 * fields, the session of AbstractSwipeToroRecycleViewFragment and this class's own session field,
 * in that order from superclass to subclass. The Session provider serves three fields, and get is
 * called separately for each.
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

public final class BookMarckFragmentChild_MembersInjector implements MembersInjector<BookMarckFragmentChild> {
  private final Provider<HomePresenter> presenterProvider;

  /**
   * Supplies BaseFragment's app preferences as well as the session fields of the swipe fragment
   * and of this class.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public BookMarckFragmentChild_MembersInjector(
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

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BookMarckFragmentChild> create(
      Provider<HomePresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new BookMarckFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(BookMarckFragmentChild instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    // Sets the package-private session field directly, the same assignment that injectSession
    // performs.
    instance.session = appPreferencesAndSessionProvider.get();
  }

  /**
   * Lets subclass injectors, such as BookMarkFragment's, set this field without repeating the
   * assignment.
   */
  public static void injectSession(BookMarckFragmentChild instance, Session session) {
    instance.session = session;
  }
}
