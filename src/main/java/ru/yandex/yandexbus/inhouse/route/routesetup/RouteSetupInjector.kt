/*
 * Declares the Dagger subcomponent for the fragment: createComponent takes a Module that carries
 * the args, and the component adds SearchControllerModule.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup

import dagger.Provides
import dagger.Subcomponent
import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment

interface RouteSetupInjector {

    fun createComponent(module: Module): Component

    @Subcomponent(modules = arrayOf(Module::class, SearchControllerModule::class))
    interface Component: BasePresenterFragment.Injector<RouteSetupFragment>

    @dagger.Module
    class Module(val args: RouteSetupArgs) {

        /**
         * Any RouteSetupArgs injected in this graph is the exact instance passed to Module.
         */
        @Provides
        fun provideArgs() = args

        /**
         * Binds the Navigator interface to RouteSetupNavigator, which Dagger supplies.
         */
        @Provides
        fun provideNavigator(navigator: RouteSetupNavigator): RouteSetupContract.Navigator = navigator
    }
}
