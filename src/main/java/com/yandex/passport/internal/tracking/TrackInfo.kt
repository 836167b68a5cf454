/*
 * Immutable holder for a track's id, optional label and description, and state.
 */
package com.yandex.passport.internal.tracking

class TrackInfo(val trackId: String, val label: String?, val description: String?, val state: String) {
    companion object {
    }
}
