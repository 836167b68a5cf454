package ru.yandex.yandexbus.inhouse.utils.map

import kotlin.math.abs

/**
 * Midpoint across the ±180 seam. Example: 170 and -170 become 170 and 190, giving 180.
 */
private fun averageAngle(first: Float, second: Float): Float {
    return if (second >= 0 && first >= 0 || second <= 0 && first <= 0 || !(abs(first) + abs(second) > 180f)) {
        // если сумма углов меньше 180, то угол тоже меньше 180 и можно их сложить
        (first + second) / 2
    } else {
        // если некоторые значения отрицательны, ошибка поправляется прибавлением 360 и нормализацией значений
        var b = if (second < 0) second + 360f else abs(second)
        var a = if (first < 0) first + 360f else abs(first)

        var res = (a + b) / 2f

        if (res > 180) {
            res -= 360f;
        }
        res
    }
}

fun averageRotations(rotations: kotlin.collections.Collection<Float>): Float {
    // формула Sum(α)/N неверна для угловых мер, нельзя просто сложить все углы и поделить на их количество
    if (rotations.isEmpty())
        // Empty input yields 0f, the same as a real average of 0.
        return 0f

    // Pairwise folding weights later samples more: for a, b, c the last gets half the weight, the
    // others a quarter.
    return rotations.fold(Float.NaN) { average, rotation ->
        if (average.isNaN()) rotation else averageAngle(rotation, average)
    }
}

fun fillRightLeftSums(noiseRotations: Collection<Float>, rotationAverage: Float, rightLeft: FloatArray) {
    for (noiseRotation in noiseRotations) {
        val diff = normalizeAngle(noiseRotation - rotationAverage)

        // Index 0 collects positive diffs, index 1 negative ones; zero diffs are skipped and a
        // stored 0f means empty.
        if (diff > 0) {
            rightLeft[0] = if (rightLeft[0] == 0f) diff else averageAngle(diff, rightLeft[0])
        }
        if (diff < 0) {
            rightLeft[1] = if (rightLeft[1] == 0f) diff else averageAngle(diff, rightLeft[1])
        }
    }
}

fun fillRightLeftMaxes(noiseRotations: Collection<Float>, rotationAverage: Float, rightLeft: FloatArray) {
    for (noiseRotation in noiseRotations) {
        val diff = normalizeAngle(noiseRotation - rotationAverage)
        // Index 0 keeps the largest positive offset, index 1 the largest negative one, both as
        // positive distances.
        val diffOnCircle = angleDistance(diff, 0f)

        if (diff > 0) {
            if (rightLeft[0] == 0f) {
                rightLeft[0] = diffOnCircle
            } else if (rightLeft[0] < diffOnCircle) {
                rightLeft[0] = diffOnCircle
            }
        }
        if (diff < 0) {
            if (rightLeft[1] == 0f) {
                rightLeft[1] = diffOnCircle
            } else if (rightLeft[1] < diffOnCircle) {
                rightLeft[1] = diffOnCircle
            }
        }
    }
}

/**
 * Возвращает растояние на окружности между двумя точками
 */
fun angleDistance(yaw1: Float, yaw2: Float): Float {
    // формула будет неправильной при разности углов > 360
    val diff = abs(yaw1 - yaw2)
    // Example: 170 and -170 give diff 340, so the distance is 20.
    return if (diff > 180) 360 - diff else diff
}


fun angleBetween(angle1: Float, angle2: Float): Float = angleDistance(angle1, angle2)

fun normalizeAngle(yaw: Float): Float {
    return when {
        // One shift only: inputs within (-540, 540) end up in [-180, 180].
        yaw < -180 -> yaw + 360
        yaw > 180 -> yaw - 360
        else -> yaw
    }
}
