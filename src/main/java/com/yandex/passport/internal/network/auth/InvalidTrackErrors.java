/*
 * Tells whether a backend error code means the sign-in track is unknown or no longer valid, by
 * exact, case-sensitive match against five fixed codes.
 */
package com.yandex.passport.internal.network.auth;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class InvalidTrackErrors {
    private static final Set<String> INVALID_TRACK_CODES = new HashSet<>(Arrays.asList(
            "invalidid",
            "track_id.invalid",
            "track.not_found",
            "unknowntrack",
            "unknownnode"));

    public static boolean isInvalidTrack(final String errorCode) {
        // A null code is never an invalid track, and "Track.Not_Found" would not match either.
        return errorCode != null && INVALID_TRACK_CODES.contains(errorCode);
    }
}
