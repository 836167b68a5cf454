package ru.yandex.yandexbus.inhouse.transport.card

import com.yandex.mapkit.geometry.BoundingBox
import kotlin.jvm.internal.Lambda
import ru.yandex.yandexbus.inhouse.map.Position

internal final class TransportCardPresenterBindClosure4x1(private val box: BoundingBox) : Lambda(1), Function1<Position, Position> {

    /**
     * Returns a copy with the captured box and animated set true; the input position stays
     * unchanged.
     */
    override fun invoke(position: Position): Position = position.copy(boundingBox = box, animated = true)

}
