/*
 * Forwards each emitted SuggestResult to the presenter's handleSuggestClick2 handler, with no
 * filtering or transformation.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import ru.yandex.yandexbus.inhouse.search.suggest.SuggestResult
import rx.functions.Action1

internal class SearchAddressPresenterOnAttachClosure15(private val presenter: SearchAddressPresenter) : Action1<SuggestResult> {
    override fun call(suggest: SuggestResult) = presenter.handleSuggestClick2(suggest)
}
