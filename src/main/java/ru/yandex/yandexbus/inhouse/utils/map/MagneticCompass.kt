/*
 * Turns device sensor readings into a stream of compass azimuths. Calling setStarted(true) builds
 * the pipeline: one source is picked by mode (the rotation vector sensor, or accelerometer plus
 * magnetometer), each reading is debounced and turned into an angle, and the angles are optionally
 * smoothed over time windows held in OrientationOnCircleFilter. Results are moved to the main
 * thread and pushed into a BehaviorSubject, which is exposed as azimuthChanges. The filter objects
 * and the scratch arrays persist across emissions and are shared by both sources.
 */
package ru.yandex.yandexbus.inhouse.utils.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import ru.yandex.yandexbus.inhouse.extensions.combineLatest
import ru.yandex.yandexbus.inhouse.extensions.mapNotNull
import ru.yandex.yandexbus.inhouse.utils.MathU
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.SerialSubscription
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Класс для получения ориентации устройства с помощью открытых сенсоров
 * Сперва исользуются новые векторные сенсоры для получения ориентации
 * В случае неудачи используются сенсор ускорения и магнитный сенсор
 */
internal class MagneticCompass(context: Context) {

    /**
     * When false, raw angles pass straight through and the window state is neither read nor
     * updated.
     */
    var filteringEnabled = true

    private var started = false

    private val serialSubscription = SerialSubscription()

    /**
     * Holds the sample windows and the last angles that the map step in subscribeRotation reads
     * and writes.
     */
    private val orientationFilter = OrientationOnCircleFilter()

    private val kalmanFilter = KalmanFilter()

    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Scratch buffers reused for every sample by both sources and overwritten on each one.
     */
    private val orientationAngles = FloatArray(3)
    private val rotationMatrix = FloatArray(9)


    /**
     * NaN until the first accelerometer/magnetic sample, which tells usingKalmanFilter to seed
     * instead of blend; after that it holds the last computed azimuth.
     */
    private var lastAzimuth = Double.NaN

    /**
     * Replays the latest azimuth to new subscribers.
     */
    private val azimuthSubject: BehaviorSubject<Float> = BehaviorSubject.create()

    val azimuthChanges: Observable<Float> = azimuthSubject

    /**
     * ROTATION_VECTOR falls back to accelerometer plus magnetometer when no rotation vector sensor
     * exists.
     */
    private var mode = Mode.ROTATION_VECTOR

    /**
     * Only a change of state acts: true builds a new pipeline, false unsubscribes it, and
     * repeating the same value does nothing.
     */
    fun setStarted(started: Boolean) {
        if (this.started != started) {
            this.started = started
            if (this.started) {
                // SerialSubscription.set also unsubscribes any subscription it held before.
                serialSubscription.set(subscribeRotation())
            } else {
                serialSubscription.get()?.unsubscribe()
            }
        }
    }

    private fun subscribeRotation(): Subscription {

        val rotationVectorObservable: Observable<Float>? = createRotationVectorObservable()
        val magneticAccelerometerObservable: Observable<Float>? = createMagneticAccelerometerObservable()
        // If the chosen source is null because sensors are missing, the stream is empty and no
        // azimuth is ever emitted.
        val rotationObservable: Observable<Float> = when (mode) {
            Mode.ROTATION_VECTOR -> rotationVectorObservable ?: magneticAccelerometerObservable
            Mode.ACCELEROMETER_MAGNETIC -> magneticAccelerometerObservable
            // Interleaves both sources and debounces again, so only the last value of a burst
            // passes.
            Mode.COMBINED -> Observable.merge(listOf(rotationVectorObservable, magneticAccelerometerObservable))
                .debounce(debounceMillis, TimeUnit.MILLISECONDS)
        } ?: Observable.empty()

        val rotationData = rotationObservable
            .map {
                if (!filteringEnabled) {
                    return@map it
                }

                val currentTimeMillis = System.currentTimeMillis()
                // Every sample is recorded under its arrival time, even between recomputes.
                orientationFilter.rotationMatricesLastSomeTime[currentTimeMillis] = it

                // The recompute runs at most once per updateIntervalMillis (50 ms); in between,
                // the previous stableRotation is returned unchanged.
                if (currentTimeMillis - orientationFilter.lastUpdate > orientationFilter.updateIntervalMillis) {
                    orientationFilter.lastUpdate = currentTimeMillis
                    // Keeps only the last 100 ms of raw samples for the current average.
                    OrientationOnCircleFilter.clearOlderThan(orientationFilter.rotationMatricesLastSomeTime, currentTimeMillis - orientationFilter.rotationWindowMillis)

                    val currentValues = orientationFilter.rotationMatricesLastSomeTime.values
                    OrientationOnCircleFilter.clearOlderThan(
                        orientationFilter.noiseRotationsLastSomeTime,
                        currentTimeMillis - orientationFilter.noiseWindowMillis
                    )

                    val withoutNoiseRotations = orientationFilter.noiseRotationsLastSomeTime.values

                    val averageRotation = averageRotations(currentValues)
                    // Fills the mean offset of the 5 s history to the right (positive) and to the
                    // left (negative) of the average; the arrays are not zeroed here, so values
                    // carry over from earlier updates. A small sum means the history is balanced
                    // around the average, and a large sum means drift to one side.
                    fillRightLeftSums(withoutNoiseRotations, averageRotation, orientationFilter.rightLeftRotations)
                    val sum = abs(orientationFilter.rightLeftRotations[0] + orientationFilter.rightLeftRotations[1])

                    // Fills the largest offset on each side, which measures how wide the noise is.
                    fillRightLeftMaxes(withoutNoiseRotations, averageRotation, orientationFilter.rightLeftNoise)
                    val noiseSum = orientationFilter.rightLeftNoise[0] + orientationFilter.rightLeftNoise[1]

                    // Example: side means +10 and -4 give sum 6; maxima 20 and 10 give noiseSum
                    // 30; the index is 2*6/30 = 0.4.
                    var smoothingIndex = if (MathU.nearlyEqualFloat(sum, 0f) || MathU.nearlyEqualFloat(noiseSum, 0f)) {
                        1f
                    } else {
                        2f * sum / noiseSum
                    }
                    // Clamping keeps the index between 0.01 and 1, so the angle always moves a
                    // little but never past the target.
                    if (smoothingIndex < 0) {
                        smoothingIndex = 0.01f
                    } else if (smoothingIndex > 1) {
                        smoothingIndex = 1f
                    }

                    // Moves the smoothed angle that fraction of the shorter arc toward the
                    // average, e.g. 0.4 of a 20 degree gap is 8 degrees.
                    val smoothedRotation = blendAngle(averageRotation, orientationFilter.smoothedRotation, smoothingIndex)
                    orientationFilter.smoothedRotation = smoothedRotation

                    // Checked before the new entry is added, so the first update counts as having
                    // no history.
                    val noHistory = withoutNoiseRotations.isEmpty()
                    orientationFilter.noiseRotationsLastSomeTime[currentTimeMillis] = smoothedRotation

                    // The output changes only on the first update or when the one-sided offset
                    // exceeds noiseThreshold (1 degree), so small balanced jitter leaves it still.
                    if (noHistory || sum > orientationFilter.noiseThreshold) {
                        orientationFilter.stableRotation = smoothedRotation
                    }
                }

                return@map orientationFilter.stableRotation
            }
            .observeOn(AndroidSchedulers.mainThread())

        // An error is logged and ends the stream; nothing resubscribes.
        return rotationData.subscribe({
            azimuthSubject.onNext(it)
        }, {
            Timber.e(it)
        })
    }

    /**
     * Null when the device has no rotation vector sensor, which lets the caller fall back.
     */
    private fun createRotationVectorObservable(): Observable<Float>? {
        return sensorManager?.let { sensorMgr ->
            sensorMgr.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let { vectorSensor ->
                sensorChanges(sensorMgr, vectorSensor)
                    .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                    .map { event ->
                        SensorManager.getOrientation(rotationMatrixFromEvent(rotationMatrix, event), orientationAngles)
                        getAzimuth(orientationAngles);
                    }
            }
        }
    }

    /**
     * Null unless both sensors exist; combineLatest emits nothing until both have reported, then
     * pairs each new reading with the latest one of the other.
     */
    private fun createMagneticAccelerometerObservable(): Observable<Float>? {

        return sensorManager?.let { sensorMgr ->
            sensorMgr.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { magneticSensor ->
                sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { accelerometerSensor ->
                    val observable = combineLatest(sensorChanges(sensorMgr, accelerometerSensor), sensorChanges(sensorMgr, magneticSensor))
                        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                        .mapNotNull { computeRotation(it.first, it.second) }
                    return@let observable
                }
            }
        }
    }

    private fun computeRotation(accelerometerEvent: SensorEvent, magneticEvent: SensorEvent):Float? {
        // getRotationMatrix returns false when it cannot compute a matrix; the null result is
        // dropped by mapNotNull.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerEvent.values, magneticEvent.values)) {
            return null
        }
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // Azimuth in radians, taken from the first orientation angle.
        var rotation = orientationAngles[0].toDouble()

        // Через фильтр Калмана пропускаем "шумящие" сэмплы по показаниям на сенсор
        if (kalmanEnabled) {
            usingKalmanFilter(rotation).let {
                rotation = it
            }
        }
        lastAzimuth = rotation
        return normalizeAngle(rotation.toFloat())
    }

    private val kalmanEnabled = true;
    /**
     * Возвращает скорректированное методом Калмана значение азимута
     */
    private fun usingKalmanFilter(azimuth:Double): Double {
        // Blends sine and cosine separately as moving averages weighted by processNoise, then
        // converts back with atan2 into degrees, so readings near ±180 do not average to 0.
        val sinAzimuth = sin(azimuth)
        val cosAzimuth = cos(azimuth)
        // The first sample seeds both estimates directly.
        if (lastAzimuth.isNaN()) {
            kalmanFilter.estimate = sinAzimuth
            kalmanFilter.errorEstimate = cosAzimuth
        } else {
            kalmanFilter.estimate = kalmanFilter.processNoise * sinAzimuth + kalmanFilter.estimate * (1 - kalmanFilter.processNoise)
            kalmanFilter.errorEstimate = kalmanFilter.processNoise * cosAzimuth + kalmanFilter.errorEstimate * (1 - kalmanFilter.processNoise)
        }
        return Math.toDegrees(atan2(kalmanFilter.estimate, kalmanFilter.errorEstimate))
    }

    enum class Mode {
        ROTATION_VECTOR,
        ACCELEROMETER_MAGNETIC,
        COMBINED
    }

    companion object {

        /**
         * A value passes only after 5 ms with no newer one.
         */
        private val debounceMillis = TimeUnit.MILLISECONDS.toMillis(5)
    }
}
