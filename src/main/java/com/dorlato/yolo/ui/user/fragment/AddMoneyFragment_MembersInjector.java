/*
 * Fills an AddMoneyFragment's injected fields from Dagger providers. injectMembers first sets the
 * presenter, preferences, executors, child fragment handler and navigation factory through the
 * BaseFragment helpers. It then sets the fragment's own session field. One Session provider feeds
 * both the preferences field and the session field and is asked once for each.
 */
package com.dorlato.yolo.ui.user.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMoneyFragment_MembersInjector implements MembersInjector<AddMoneyFragment> {
  private final Provider<AddMoneyPresenter> presenterProvider;

  /**
   * One provider serves two Session-typed fields, which is why the name joins both uses.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public AddMoneyFragment_MembersInjector(
      Provider<AddMoneyPresenter> presenterProvider,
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
   * Only stores the providers, so no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<AddMoneyFragment> create(
      Provider<AddMoneyPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new AddMoneyFragment_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(AddMoneyFragment instance) {
    // Base-class fields are set first, and each provider is asked at this moment; whether a call
    // yields a fresh object depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    // A second get() on the Session provider; the session and preferences fields hold one object
    // only if that provider returns the same instance.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static so the component can set the field directly; this needs session to be visible in the
   * package, as it is.
   */
  public static void injectSession(AddMoneyFragment instance, Session session) {
    instance.session = session;
  }
}
