/*
 * Fills a CommentFragment's fields from five Providers. First the base-fragment fields are written
 * through the BaseFragment_MembersInjector helpers, and then the fragment's own session field. The
 * same Session provider feeds both the base app-preferences field and session, with get() called
 * once for each.
 */
package com.dorlato.yolo.ui.home.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.home.presenter.CommentPresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> presenterProvider;

  /**
   * Serves two fields: the inherited app preferences and CommentFragment.session.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  /**
   * Static factory that takes the providers in constructor order.
   */
  public static MembersInjector<CommentFragment> create(
      Provider<CommentPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new CommentFragment_MembersInjector(presenterProvider, appPreferencesAndSessionProvider,
        appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // This is a second get() on the same provider, so the two fields hold one object only if the
    // provider returns the same instance each time, as a scoped binding does.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Public and static so a session can be set on a fragment without running the rest of the
   * injection.
   */
  public static void injectSession(CommentFragment instance, Session session) {
    instance.session = session;
  }
}
