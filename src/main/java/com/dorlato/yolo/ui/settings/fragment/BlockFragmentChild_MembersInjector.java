/*
 * Sets a BlockFragmentChild's dependencies. The five inherited base fields go through the
 * BaseFragment injector's static setters, and the child's own session field is set by
 * injectSession. The same Session provider serves both the base preferences field and the session
 * field, and it is asked once for each.
 */
package com.dorlato.yolo.ui.settings.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.settings.presenter.BlockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockFragmentChild_MembersInjector
    implements MembersInjector<BlockFragmentChild> {
  /**
   * Each provider is stored here and only called inside injectMembers.
   */
  private final Provider<BlockPresenter> presenterProvider;

  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public BlockFragmentChild_MembersInjector(
      Provider<BlockPresenter> presenterProvider,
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
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<BlockFragmentChild> create(
      Provider<BlockPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new BlockFragmentChild_MembersInjector(
        presenterProvider,
        appPreferencesAndSessionProvider,
        appExecutorsProvider,
        childFragmentHandlerProvider,
        fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(BlockFragmentChild instance) {
    // The base setters run before injectSession; a provider that throws stops injection there and
    // leaves the later fields unset.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(
        instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(
        instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(
        instance, fragmentNavigationFactoryProvider.get());
    // get() is called a second time rather than reusing the earlier value, so the two fields share
    // one object only if the provider returns the same one each time.
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Writes the package-visible session field directly and stores whatever value it is given.
   */
  public static void injectSession(BlockFragmentChild instance, Session session) {
    instance.session = session;
  }
}
