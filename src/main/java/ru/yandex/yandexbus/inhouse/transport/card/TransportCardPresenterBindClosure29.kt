package ru.yandex.yandexbus.inhouse.transport.card

import ru.yandex.yandexbus.inhouse.transport.card.items.Summary
import rx.functions.Action1

internal final class TransportCardPresenterBindClosure29(private val presenter: TransportCardPresenter) : Action1<Summary> {

    // Toggles the bookmark of the shown transport
    override fun call(p0: Summary) {
        // isFollowed is the state after the toggle, so a Summary that is already a favorite gives
        // false and is reported as a removal.
        val isFollowed = !p0.isFavorite
        presenter.transportCardAnalyticsSender.onAddOrRemoveBookmark(isFollowed)
        // The vehicle type is set on the view only when the transport is being added.
        if (isFollowed) presenter.view.setVehicleType(p0.type)
        // Removal goes by lineId and adding uses the whole transportModel; onErrorComplete turns
        // repository errors into completion, and the subscription is not kept.
        val interactor = presenter.interactor
        (if (p0.isFavorite) interactor.bookmarkRepository.removeFromFavorites(interactor.transportModel.lineId) else interactor.bookmarkRepository.addToFavorites(interactor.transportModel)).onErrorComplete().subscribe()
    }

}
