/*
 * Hands each emitted CacheModel straight to the presenter's view through showCacheInfo, unchanged.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import rx.functions.Action1

internal class SettingsPresenterBindClosure3(private val presenter: SettingsPresenter) : Action1<CacheModel> {
    override fun call(model: CacheModel) {
        presenter.view.showCacheInfo(model)
    }
}
