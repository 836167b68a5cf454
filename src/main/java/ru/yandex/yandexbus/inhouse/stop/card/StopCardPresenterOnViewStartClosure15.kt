/*
 * Maps a stop-and-transport value to its stop's point, typed as Any?.
 */
package ru.yandex.yandexbus.inhouse.stop.card

internal object StopCardPresenterOnViewStartClosure15 : (StopTransport) -> Any? {
    override operator fun invoke(transport: StopTransport): Any? {
        return transport.stop.point
    }
}
