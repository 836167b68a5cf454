/*
 * Narrows a stop card event to its Data subtype and returns null for every other event kind.
 */
package ru.yandex.yandexbus.inhouse.stop.card

internal object StopCardPresenterOnCreateClosure3 : (StopCardEvent) -> StopCardEvent.Data? {
    override operator fun invoke(event: StopCardEvent): StopCardEvent.Data? {
        return if (event is StopCardEvent.Data) event as StopCardEvent.Data else null
    }
}
