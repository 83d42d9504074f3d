/*
 * Fills BookMarkFragment's injected fields through Dagger's MembersInjector contract. Five
 * providers are stored at construction. injectMembers sets the BaseFragment fields first, then the
 * session of AbstractSwipeToroRecycleViewFragment, then the session declared in
 * BookMarckFragmentChild through that class's static injectSession, since BookMarkFragment
 * declares no injected field of its own.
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

public final class BookMarkFragment_MembersInjector implements MembersInjector<BookMarkFragment> {
  private final Provider<HomePresenter> presenterProvider;

  /**
   * Asked once for each of three fields: the app preferences, the swipe fragment's session and the
   * parent fragment's session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public BookMarkFragment_MembersInjector(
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
   * Static factory equal to calling the constructor.
   */
  public static MembersInjector<BookMarkFragment> create(
      Provider<HomePresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new BookMarkFragment_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(BookMarkFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    // Uses the parent injector's helper so the assignment lives in one place.
    BookMarckFragmentChild_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
  }
}
