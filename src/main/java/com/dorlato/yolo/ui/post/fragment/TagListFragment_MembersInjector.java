/*
 * Fills a TagListFragment's injected fields from five providers. Each injectMembers call asks
 * every provider once and passes the results to BaseFragment_MembersInjector's setters: presenter,
 * app preferences, executors, child fragment handler and navigation factory. Unlike the child
 * fragment's injector, it sets no field of the subclass's own, so the Session goes only into the
 * base app-preferences field.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListFragment_MembersInjector implements MembersInjector<TagListFragment> {
  private final Provider<CreatePostPresenter> presenterProvider;

  /**
   * This Session provider fills only the base app-preferences field.
   */
  private final Provider<Session> appPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  public TagListFragment_MembersInjector(
      Provider<CreatePostPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
  }

  public static MembersInjector<TagListFragment> create(
      Provider<CreatePostPresenter> presenterProvider,
      Provider<Session> appPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
    // Equivalent to the constructor, returned under the MembersInjector type.
    return new TagListFragment_MembersInjector(presenterProvider, appPreferencesProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider);
  }

  @Override
  public void injectMembers(TagListFragment instance) {
    // Every provider is asked afresh on each call. Whether two fragments share objects depends on
    // each provider's scoping.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
  }
}
