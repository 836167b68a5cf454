package com.yandex.mapkit.stopwatch;

/**
 * Chosen per stopwatch submit. It sets what the returned metadata contains.
 */
public enum RequestType {
    TIME_ONLY, // only arrival time
    TIME_AND_JAMS // time and jams
}
