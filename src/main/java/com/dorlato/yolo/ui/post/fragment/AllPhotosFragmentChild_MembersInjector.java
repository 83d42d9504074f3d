/*
 * Sets the injected members of an AllPhotosFragmentChild from five dependency providers. The
 * constructor only stores one Provider per dependency. injectMembers then pulls one value from
 * each provider and passes it to the matching static setter on BaseFragment_MembersInjector, so
 * the fields are written by the base-fragment helper and not here. Values are requested in a fixed
 * order: presenter, session, executors, child fragment handler, navigation factory.
 */
package com.dorlato.yolo.ui.post.fragment;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.ui.base.BaseFragment_MembersInjector;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.ui.post.presenter.AllPhotosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPhotosFragmentChild_MembersInjector implements MembersInjector<AllPhotosFragmentChild> {
    private final Provider<AllPhotosPresenter> presenterProvider;

    /**
     * Supplies the Session that injectMembers passes to injectAppPreferences.
     */
    private final Provider<Session> appPreferencesProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<FragmentHandler> childFragmentHandlerProvider;

    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
     */
    public AllPhotosFragmentChild_MembersInjector(
            Provider<AllPhotosPresenter> presenterProvider,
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

    /**
     * Static factory with the same argument order as the constructor. Each provider has a distinct
     * type, so swapping two arguments fails to compile.
     */
    public static MembersInjector<AllPhotosFragmentChild> create(
            Provider<AllPhotosPresenter> presenterProvider,
            Provider<Session> appPreferencesProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new AllPhotosFragmentChild_MembersInjector(
                presenterProvider,
                appPreferencesProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    @Override
    public void injectMembers(AllPhotosFragmentChild instance) {
        // Each get() runs at injection time, so whether a fresh or shared object arrives depends
        // on the provider's binding. If a later provider throws, the setters that already ran have
        // left the instance partly filled.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    }
}
