/*
 * Dagger subcomponent that injects MapRootFragment. Its module binds MapRootPresenter and
 * MapRootNavigator to their contract interfaces, so the fragment receives them by contract type.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map

import dagger.Provides
import dagger.Subcomponent
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment

interface MapRootInjector {

    /**
     * MapRootFragment.createInjector calls this to build its injector.
     */
    fun createComponent(module: Module): MapRootInjector.Component

    @Subcomponent(modules = [
        MapRootInjector.Module::class
    ])
    interface Component : BasePresenterFragment.Injector<MapRootFragment>

    @dagger.Module
    class Module {

        @Provides
        fun providePresenter(presenter: MapRootPresenter): MapRootContract.Presenter {
            return presenter
        }

        @Provides
        fun provideNavigator(navigator: MapRootNavigator): MapRootContract.Navigator {
            return navigator
        }
    }
}
