/*
 * Dagger members injector for LocationFragmentChild. It keeps one Provider per dependency, and in
 * injectMembers it fills the BaseFragment fields, then the session field of
 * AbstractSwipeToroRecycleViewFragment, then the child's own session. The Session provider is
 * asked three times, once for each field it backs.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragmentChild_MembersInjector implements MembersInjector<LocationFragmentChild> {
  private final Provider<LocationPresenter> presenterProvider;

  /**
   * Backs three fields: the base app preferences, the swipe base class's session and this class's
   * session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public LocationFragmentChild_MembersInjector(
      Provider<LocationPresenter> presenterProvider,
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

  public static MembersInjector<LocationFragmentChild> create(
      Provider<LocationPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    // Static factory with the same effect as the constructor, for the generated component to call.
    return new LocationFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(LocationFragmentChild instance) {
    // The order follows the class chain: BaseFragment fields first, then the swipe base class,
    // then the subclass.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // The swipe base class declares its own session field, which is filled through its own
    // injector.
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    // A separate get call; whether all three fields share one Session instance depends on that
    // provider's scope.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the fragment's
   * package.
   */
  public static void injectSession(LocationFragmentChild instance, Session session) {
    instance.session = session;
  }
}
