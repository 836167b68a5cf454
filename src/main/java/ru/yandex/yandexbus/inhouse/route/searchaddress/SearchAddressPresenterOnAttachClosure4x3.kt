package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.model.LoadingDataEvent
import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import rx.functions.Action1
import timber.log.Timber

internal class SearchAddressPresenterOnAttachClosure4x3(private val owner: SearchSuggestsLoader) : Action1<Throwable> {
    override fun call(t: Throwable) {
        // The error is both logged and passed to the view in the ERROR state.
        Timber.e(t, "Error during suggest")
        owner.presenter.attachedView.showLoadingData(LoadingDataEvent<List<SuggestResult>>(LoadingDataEvent.State.ERROR, null, t))
    }
}
