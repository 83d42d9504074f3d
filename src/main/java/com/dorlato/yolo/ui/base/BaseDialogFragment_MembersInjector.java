/*
 * Dagger members injector that sets the userRepository field of a BaseDialogFragment from one
 * provider. injectMembers calls the provider once per injection. The static injectUserRepository
 * lets other injectors assign the field directly, which needs it to be visible from this package.
 */
package com.dorlato.yolo.ui.base;

import com.dorlato.yolo.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BaseDialogFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(final BaseDialogFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      BaseDialogFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
