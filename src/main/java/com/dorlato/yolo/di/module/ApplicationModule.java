/*
 * Dagger module that derives app-wide objects from the injected Application: its context, cache
 * directory, resources and current locale, plus the Session and a named key string. The locale
 * comes from the Resources binding. Because that binding is @Singleton, the locale is read once,
 * from the configuration at the first injection, and does not follow later changes.
 */
package com.dorlato.yolo.di.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.dorlato.yolo.core.AppSession;
import com.dorlato.yolo.core.Session;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide bindings: context, resources, locale, session and the AES key.
 */
@Module
public class ApplicationModule {

    @Provides
    @Singleton
    Context provideApplicationContext(Application application) {
        return application.getApplicationContext();
    }

    /**
     * Unlike the other bindings here this one has no scope, so each injection calls getCacheDir
     * again.
     */
    @Provides
    @Named("cache")
    File provideCacheDir(Application application) {
        return application.getCacheDir();
    }

    @Provides
    @Singleton
    Resources provideResources(Application application) {
        return application.getResources();
    }

    @Provides
    @Singleton
    Locale provideCurrentLocale(Resources resources) {
        return resources.getConfiguration().locale;
    }

    @Provides
    @Singleton
    Session provideSession(AppSession appSession) {
        return appSession;
    }

    /**
     * AES-128 key shared with the server; must stay 16 characters.
     */
    @Provides
    @Singleton
    @Named("aes-key")
    String provideAESKey() {
        return "k7Qm2xR9pL4vT8sW";
    }
}
