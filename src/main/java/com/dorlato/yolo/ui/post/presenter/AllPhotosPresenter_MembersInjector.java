/*
 * Sets the navigator on an already created AllPhotosPresenter, the only field this injector fills.
 */
package com.dorlato.yolo.ui.post.presenter;

import com.dorlato.yolo.ui.base.BasePresenter_MembersInjector;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPhotosPresenter_MembersInjector implements MembersInjector<AllPhotosPresenter> {
  private final Provider<AppNavigator> navigatorProvider;

  public AllPhotosPresenter_MembersInjector(Provider<AppNavigator> navigatorProvider) {  
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AllPhotosPresenter> create(Provider<AppNavigator> navigatorProvider) {  
    return new AllPhotosPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AllPhotosPresenter instance) {  
    // Asks the provider on each call, so every injected presenter gets whatever the provider
    // returns at that moment.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
