/*
 * StartupReader fills this and the rest of the kit reads it. servers maps a server kind's key
 * string to its URL, features maps a feature name to its zoom range, and layers holds the parsed
 * map layers. The fields are public, mutable and unsynchronized.
 */
package ru.yandex.yandexmapkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a startup reply configures: the client's uuid, the server of each kind (looked up by
 * serverKeys[kind], falling back to kind 0), the zoom ranges of optional map features, and the
 * map layers. ready is set when the reply brings nothing to apply (the client's data is current,
 * or the reply can't be read).
 */
public class StartupData {
    /**
     * Keys "0" to "15", the form a reply's host id attribute takes, so serverKeys[GEOCODER_SERVER]
     * is the key "3".
     */
    public static final String[] serverKeys = new String[16];

    /** Kinds of server that the map kit's own requests use. */
    public static final int TILES_SERVER = 2;
    public static final int GEOCODER_SERVER = 3;
    public static final int JAMS_SERVER = 4;

    static {
        // The key for each kind is its index as text.
        for (int i = 0; i < serverKeys.length; i++) {
            serverKeys[i] = String.valueOf(i);
        }
    }

    public String uuid;
    public final Map servers = new HashMap();
    public final List layers = new ArrayList();
    public boolean ready;

    /** Feature name to {min zoom, max zoom}. */
    final Map<String, int[]> features = new HashMap<String, int[]>();

    /**
     * True when the reply enables the feature at this zoom; a feature it doesn't name is off.
     */
    public boolean isEnabledAtZoom(String feature, int zoom) {
        int[] range = features.get(feature);
        // Both bounds count: for a range {5, 17}, zooms 5 and 17 are on and 4 is off.
        return range != null && zoom >= range[0] && zoom <= range[1];
    }
}
