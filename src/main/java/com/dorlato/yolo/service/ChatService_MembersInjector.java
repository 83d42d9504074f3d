package com.dorlato.yolo.service;

import com.dorlato.yolo.core.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ChatService_MembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<ChatService> create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ChatService_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectAppPreferences(ChatService instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
