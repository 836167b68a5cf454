/*
 * Dagger wiring for the about screen: Component injects AboutFragment, and Module binds
 * AboutNavigator as the AboutContract.Navigator implementation.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about

import ru.yandex.yandexbus.inhouse.mvp.mvp_new.BasePresenterFragment

interface AboutInjector {
    interface Component : BasePresenterFragment.Injector<AboutFragment>

    val component: Component

    @dagger.Module
    object Module {
        @dagger.Provides
        @JvmStatic fun provideNavigator(navigator: AboutNavigator): AboutContract.Navigator = navigator
    }
}
