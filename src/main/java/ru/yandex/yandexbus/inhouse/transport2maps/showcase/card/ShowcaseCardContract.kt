/*
 * Defines how the showcase card presenter and its view talk to each other. The view reports user
 * actions, card state changes and toolbar offsets as streams, and renders whole view states that
 * it is given.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card

import ru.yandex.yandexbus.inhouse.view.adapter.Item
import rx.Observable

interface ShowcaseCardContract {
    interface View {
        fun showState(state: ShowcaseViewState)

        fun actions(): Observable<Action>

        fun cardStates(): Observable<Pair<CardState?, CardState>>

        fun toolbarTranslations(): Observable<Float>

        fun hide()
    }

    sealed class Action {
        object FollowInMap : Action()
        object LinkSupportAction : Action()
        object BackAction : Action()
    }

    enum class CardState {
        EXPANDED, OPEN, SUMMARY
    }

    data class ShowcaseViewState(val cardState: CardState, val items: List<Item>)
}
