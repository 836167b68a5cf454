/*
 * Dagger module that hands out the concrete SearchMapPresenter wherever the map screen's presenter
 * contract is requested.
 */
package ru.yandex.yandexbus.inhouse.search.map.di

import dagger.Provides
import ru.yandex.yandexbus.inhouse.search.map.SearchMapContract
import ru.yandex.yandexbus.inhouse.search.map.SearchMapPresenter

object SearchMapModule {

    @JvmStatic
    @Provides
    fun providePresenter(presenter: SearchMapPresenter): SearchMapContract.Presenter {
        return presenter
    }
}
