/*
 * Holds the mutable state that MagneticCompass reads and writes between emissions: time-keyed
 * sample windows, the last smoothed and stable angles, right/left scratch arrays, and timing of 50
 * ms between updates, a 100 ms sample window and a 5 s history. Its only logic is pruning entries
 * by timestamp.
 */
package ru.yandex.yandexbus.inhouse.utils.map

import java.util.concurrent.TimeUnit

/**
 * Сглаживание показаний с компаса
 */
class OrientationOnCircleFilter private constructor(
    val updateIntervalMillis: Long,
    val rotationWindowMillis: Long,
    val noiseWindowMillis: Long
) {

    constructor() : this(updateIntervalMillis = TimeUnit.MILLISECONDS.toMillis(50),
                         rotationWindowMillis = TimeUnit.MILLISECONDS.toMillis(100),
                         noiseWindowMillis = TimeUnit.SECONDS.toMillis(5))

    var lastUpdate: Long = 0
        set

    var stableRotation = 0f
        set

    /**
     * One-sided offset, in degrees, above which stableRotation is replaced.
     */
    val noiseThreshold = 1f

    val rotationMatricesLastSomeTime = LinkedHashMap<Long, Float>()

    /**
     * Координаты направления относительно средней точки без сильных шумов
     */
    val noiseRotationsLastSomeTime = LinkedHashMap<Long, Float>()

    var smoothedRotation = Float.NaN
        set

    val rightLeftRotations = FloatArray(2)

    val rightLeftNoise = FloatArray(2)

    companion object {
        // Removes entries whose time key is below the cutoff and returns true if any were removed.
        fun clearOlderThan(map: MutableMap<Long, *>, olderThan: Long): Boolean {
            return map.entries.removeAll { it.key < olderThan }
        }
    }
}
