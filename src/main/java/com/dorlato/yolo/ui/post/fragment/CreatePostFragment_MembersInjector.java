/*
 * Fills the injected fields of a CreatePostFragment from six stored providers. The base-fragment
 * fields are set first through the BaseFragment setters, then the fragment's own cache and session
 * fields. The constructor and the create factory only keep the providers; each provider's get is
 * called when injectMembers runs. The static injectCache and injectSession setters each write one
 * field, for callers that already hold the value.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.CreatePostPresenter;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class CreatePostFragment_MembersInjector implements MembersInjector<CreatePostFragment> {
  private final Provider<CreatePostPresenter> presenterProvider;

  /**
   * Feeds two fields: the base fragment's app-preferences field and this fragment's session field,
   * with a separate get call for each.
   */
  private final Provider<Session> appPreferencesAndSessionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FragmentHandler> childFragmentHandlerProvider;

  private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  /**
   * Supplies the File written to the fragment's cache field.
   */
  private final Provider<File> cacheProvider;

  public CreatePostFragment_MembersInjector(Provider<CreatePostPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider,
      Provider<File> cacheProvider) {
    this.presenterProvider = presenterProvider;
    this.appPreferencesAndSessionProvider = appPreferencesAndSessionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.childFragmentHandlerProvider = childFragmentHandlerProvider;
    this.fragmentNavigationFactoryProvider = fragmentNavigationFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<CreatePostFragment> create(
      Provider<CreatePostPresenter> presenterProvider,
      Provider<Session> appPreferencesAndSessionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<FragmentHandler> childFragmentHandlerProvider,
      Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider, 
      Provider<File> cacheProvider) {
    return new CreatePostFragment_MembersInjector(presenterProvider, appPreferencesAndSessionProvider, appExecutorsProvider, childFragmentHandlerProvider, fragmentNavigationFactoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(CreatePostFragment instance) {
    // Base-fragment fields go in before the fragment's own; each value is fetched at this point,
    // so a provider that builds new objects gives a fresh one on every injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesAndSessionProvider.get());
    BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
    BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    instance.cache = cacheProvider.get();
    // Second get on the Session provider; unless that provider is scoped, this field can hold a
    // different Session object from the one set on the base fragment above.
    instance.session = appPreferencesAndSessionProvider.get();
  }

  /**
   * Writes only the cache field and leaves the base-fragment fields untouched.
   */
  public static void injectCache(CreatePostFragment instance, File cache) {
    instance.cache = cache;
  }

  public static void injectSession(CreatePostFragment instance, Session session) {
    instance.session = session;
  }
}
