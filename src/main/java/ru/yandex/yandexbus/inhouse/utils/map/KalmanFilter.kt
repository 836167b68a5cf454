/*
 * Mutable filter state: two zero-initialised doubles that callers update, and a processNoise share
 * fixed at construction, 0.2 by default.
 */
package ru.yandex.yandexbus.inhouse.utils.map

/**
 * State of a one-step filter of the compass: the sine (estimate) and cosine (errorEstimate) of
 * the azimuth, each moved toward a new sample by the processNoise share.
 */
class KalmanFilter(val processNoise: Double = 0.2) {
    var estimate: Double = 0.0
    var errorEstimate: Double = 0.0
}
