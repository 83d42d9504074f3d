/*
 * Creates a BlockPresenter on each get(). It calls the no-argument constructor, then assigns the
 * navigator through BasePresenter's injector and the user repository through BlockPresenter's
 * injector. Both providers are stored as given and only queried when a presenter is requested.
 */
package com.dorlato.yolo.ui.settings.presenter;

import com.dorlato.yolo.data.repository.UserRepository;
import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockPresenter_Factory implements Factory<BlockPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BlockPresenter_Factory(
      Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BlockPresenter get() {
    // Injection happens after construction, because the presenter takes no constructor arguments.
    BlockPresenter instance = newBlockPresenter();
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BlockPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static Factory<BlockPresenter> create(Provider<AppNavigator> navigatorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BlockPresenter_Factory(navigatorProvider, userRepositoryProvider);
  }

  /**
   * Returns a presenter with a null navigator and repository until injected.
   */
  public static BlockPresenter newBlockPresenter() {
    return new BlockPresenter();
  }
}
