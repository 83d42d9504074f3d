/*
 * Fills the fields of a UserProfilePresenter that already exists. injectMembers takes one value
 * from each of the three providers and writes the base presenter's navigator first, then the user
 * and post repositories. The public static setters are the same ones UserProfilePresenter_Factory
 * calls after constructing a presenter, so both paths set the fields identically.
 */
package com.dorlato.yolo.ui.user.presenter;

import com.dorlato.yolo.data.repository.PostRepository;
import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public UserProfilePresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<PostRepository> postRepositoryProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(Provider<AppNavigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider, Provider<PostRepository> postRepositoryProvider) {  
      return new UserProfilePresenter_MembersInjector(navigatorProvider, userRepositoryProvider, postRepositoryProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {  
    // The base-level navigator is set before subclass fields, the same order the factory uses.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPostRepository(instance, postRepositoryProvider.get());
  }

  public static void injectUserRepository(UserProfilePresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * A plain field write: any value that arrives, null included, is stored without checks.
   */
  public static void injectPostRepository(UserProfilePresenter instance, PostRepository postRepository) {
    instance.postRepository = postRepository;
  }
}
