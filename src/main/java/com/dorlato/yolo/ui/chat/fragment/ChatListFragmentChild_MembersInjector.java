/*
 * Fills a ChatListFragmentChild's injected fields from five Dagger providers. injectMembers first
 * sets the presenter, app preferences, executors, child fragment handler and navigation factory
 * through the base fragment's injector, then sets the session field declared in
 * ChatListFragmentChild. One Session provider serves both the app-preferences field and the
 * session field.
 */
package com.dorlato.yolo.ui.chat.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.chat.presenter.ChatListPresenter;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatListFragmentChild_MembersInjector implements MembersInjector<ChatListFragmentChild> {
  private final Provider<ChatListPresenter> presenterProvider;

  /**
   * Asked twice per injection, so the two fields hold the same Session only if this provider is
   * scoped to return one instance.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public ChatListFragmentChild_MembersInjector(Provider<ChatListPresenter> presenterProvider,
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
   * Static factory that forwards all five providers to the constructor in the same order.
   */
  public static MembersInjector<ChatListFragmentChild> create(Provider<ChatListPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    return new ChatListFragmentChild_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(ChatListFragmentChild instance) {
    // Base fields go in first, so the session write is the last step of injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    injectSession(instance, appPreferencesAndSessionProvider.get());
  }

  /**
   * Static and public so the ChatListFragment injector can set the same inherited field without an
   * instance of this class.
   */
  public static void injectSession(ChatListFragmentChild instance, Session session) {
    instance.session = session;
  }
}
