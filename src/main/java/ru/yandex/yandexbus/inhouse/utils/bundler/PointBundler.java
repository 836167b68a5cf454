/*
 * Saves a map Point into a Bundle as two doubles and reads it back. Each entry's name is made by
 * appending a coordinate suffix to the caller's key.
 */
package ru.yandex.yandexbus.inhouse.utils.bundler;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;

public class PointBundler {

    public void save(String key, Point point, Bundle bundle) {
        bundle.putDouble(keyFor(key, "latitude"), point.getLatitude());
        bundle.putDouble(keyFor(key, "longitude"), point.getLongitude());
    }

    /**
     * A key that was never saved reads as 0.0 for both coordinates, so the result is a point at
     * (0, 0) rather than null.
     */
    public Point restore(String key, Bundle bundle) {
        Point point = new Point(
                bundle.getDouble(keyFor(key, "latitude")),
                bundle.getDouble(keyFor(key, "longitude"))
        );
        return point;
    }

    private String keyFor(@NonNull String key, @NonNull String delegateKey) {
        // For example, the key "start" gives "startlatitude" and "startlongitude". save and
        // restore must receive the same key to match.
        return key + delegateKey;
    }
}
