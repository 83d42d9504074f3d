/*
 * Fills a HasTagFragmentChild's injected fields from five stored providers. injectMembers sets the
 * base-fragment fields, then the session field set through
 * AbstractSwipeToroRecycleViewFragment_MembersInjector, then the session field declared in
 * HasTagFragmentChild. One Session provider feeds all three Session fields, with a separate get
 * call for each. The providers are kept at construction and read only when injectMembers runs.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractSwipeToroRecycleViewFragment_MembersInjector;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.HasTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasTagFragmentChild_MembersInjector implements MembersInjector<HasTagFragmentChild> {
  private final Provider<HasTagPresenter> presenterProvider;

  /**
   * Shared by the base fragment's app-preferences field and both session fields; separate get
   * calls can give separate objects unless the provider is scoped.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public HasTagFragmentChild_MembersInjector(Provider<HasTagPresenter> presenterProvider,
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

  public static MembersInjector<HasTagFragmentChild> create(
      Provider<HasTagPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new HasTagFragmentChild_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(HasTagFragmentChild instance) {
    // Base-fragment fields first, then the swipe-list base's session, then the session declared in
    // this fragment class.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    AbstractSwipeToroRecycleViewFragment_MembersInjector.injectSession(instance, appPreferencesAndSessionProvider.get());
    // Writes the session field that HasTagFragmentChild declares, not the one set through the
    // swipe-list injector on the line above.
    instance.session = appPreferencesAndSessionProvider.get();
  }

  /**
   * Sets only the session field declared in HasTagFragmentChild.
   */
  public static void injectSession(HasTagFragmentChild instance, Session session) {
    instance.session = session;
  }
}
