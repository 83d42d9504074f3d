/*
 * Sets the injected members of an AllPhotosFragment from five dependency providers. The providers
 * are stored when the object is built and are read only inside injectMembers. injectMembers takes
 * one value from each provider and forwards it to the matching static setter on
 * BaseFragment_MembersInjector, which writes the field. The presenter, session, executors, child
 * fragment handler and navigation factory are set in that order.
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

public final class AllPhotosFragment_MembersInjector implements MembersInjector<AllPhotosFragment> {
    private final Provider<AllPhotosPresenter> presenterProvider;

    /**
     * Its Session value is handed to the base injectAppPreferences setter.
     */
    private final Provider<Session> appPreferencesProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<FragmentHandler> childFragmentHandlerProvider;

    private final Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

    /**
     * Keeps references only; no provider is called here.
     */
    public AllPhotosFragment_MembersInjector(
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
     * Static entry point taking the providers in constructor order and wrapping them in a new
     * injector.
     */
    public static MembersInjector<AllPhotosFragment> create(
            Provider<AllPhotosPresenter> presenterProvider,
            Provider<Session> appPreferencesProvider,
            Provider<AppExecutors> appExecutorsProvider,
            Provider<FragmentHandler> childFragmentHandlerProvider,
            Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider) {
        return new AllPhotosFragment_MembersInjector(
                presenterProvider,
                appPreferencesProvider,
                appExecutorsProvider,
                childFragmentHandlerProvider,
                fragmentNavigationFactoryProvider);
    }

    @Override
    public void injectMembers(AllPhotosFragment instance) {
        // A provider call that fails stops injection midway, with the earlier fields already set.
        // The same injector may be reused for many fragment instances, calling each provider again
        // every time.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        BaseFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        BaseFragment_MembersInjector.injectAppExecutors(instance, appExecutorsProvider.get());
        BaseFragment_MembersInjector.injectChildFragmentHandler(instance, childFragmentHandlerProvider.get());
        BaseFragment_MembersInjector.injectFragmentNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    }
}
