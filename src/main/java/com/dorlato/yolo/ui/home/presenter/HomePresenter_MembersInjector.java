/*
 * Sets the injectable fields of a HomePresenter that already exists. injectMembers takes a
 * navigator and a PostRepository from its Providers, then writes the navigator through the base
 * presenter's injector and the repository through the static injectPostRepository.
 * HomePresenter_Factory calls the same static method, so the field is set the same way whether the
 * presenter is built or injected later.
 */
package com.dorlato.yolo.ui.home.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HomePresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<AppNavigator> navigatorProvider, Provider<PostRepository> postRepositoryProvider) {
    return new HomePresenter_MembersInjector(navigatorProvider, postRepositoryProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Same order as the factory: navigator first, then repository, with each Provider called once
    // per injection.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  public static void injectPostRepository(HomePresenter instance, PostRepository postRepository) {
    // Direct assignment to the package-private field, with no null check.
    instance.postRepository = postRepository;
  }
}
