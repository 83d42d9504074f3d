/*
 * Injects the navigator and the user repository into a BlockPresenter that already exists. Each
 * injectMembers call takes a fresh value from both providers. The static injectUserRepository is
 * also used by the factory, so the two paths set the field the same way.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockPresenter_MembersInjector implements MembersInjector<BlockPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BlockPresenter_MembersInjector(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BlockPresenter> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BlockPresenter_MembersInjector(navigatorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BlockPresenter instance) {
    // The navigator, which belongs to BasePresenter, is set first, then the repository.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * A direct assignment to the package-visible field. A second call overwrites the first value.
   */
  public static void injectUserRepository(BlockPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
