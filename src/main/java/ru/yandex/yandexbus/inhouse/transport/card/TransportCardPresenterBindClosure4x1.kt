package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import kotlin.jvm.internal.Lambda
import ru.yandex.yandexbus.inhouse.map.Position

internal final class TransportCardPresenterBindClosure4x1(private val box: BoundingBox) : Lambda<Position>(1), Function1<Position, Position> {

    /**
     * Returns a copy with the captured box and the zoom fitted to it; the input position stays
     * unchanged.
     */
    override fun invoke(position: Position): Position = position.copy(boundingBox = box, autoZoom = true)

}
