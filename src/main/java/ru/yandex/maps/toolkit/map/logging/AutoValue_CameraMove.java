/*
 * Holds one immutable camera-move snapshot. The constructor rejects a null target, update source
 * or visible region and stores all seven values, and the getters return them unchanged. toString,
 * equals and hashCode are built from the same seven fields, so two snapshots with identical
 * position, source, finished flag and region compare equal and hash alike.
 */
package ru.yandex.maps.toolkit.map.logging;

import android.support.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.VisibleRegion;

final class AutoValue_CameraMove extends CameraMove {

    private final Point target;
    private final float zoom;
    private final float azimuth;
    private final float tilt;
    private final CameraUpdateSource updateSource;
    private final boolean finished;
    private final VisibleRegion visibleRegion;

    /**
     * Only the three object references are null-checked, since the floats and the boolean cannot
     * be null. The checks run in argument order, so when several are null the message names the
     * first one.
     */
    AutoValue_CameraMove(
            Point target,
            float zoom,
            float azimuth,
            float tilt,
            CameraUpdateSource updateSource,
            boolean finished,
            VisibleRegion visibleRegion) {
        if (target == null) {
            throw new NullPointerException("Null target");
        }
        this.target = target;
        this.zoom = zoom;
        this.azimuth = azimuth;
        this.tilt = tilt;
        if (updateSource == null) {
            throw new NullPointerException("Null updateSource");
        }
        this.updateSource = updateSource;
        this.finished = finished;
        if (visibleRegion == null) {
            throw new NullPointerException("Null visibleRegion");
        }
        this.visibleRegion = visibleRegion;
    }

    @NonNull
    @Override
    public Point getTarget() {
        return target;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public float getTilt() {
        return tilt;
    }

    @NonNull
    @Override
    public CameraUpdateSource getUpdateSource() {
        return updateSource;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @NonNull
    @Override
    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    @Override
    public String toString() {
        return "CameraMove{"
                + "target=" + target + ", "
                + "zoom=" + zoom + ", "
                + "azimuth=" + azimuth + ", "
                + "tilt=" + tilt + ", "
                + "updateSource=" + updateSource + ", "
                + "finished=" + finished + ", "
                + "visibleRegion=" + visibleRegion
                + "}";
    }

    /**
     * Accepts any CameraMove, not only this class, and reads the other side through its getters.
     * Floats are compared by bit pattern through Float.floatToIntBits, so NaN equals NaN while
     * 0.0f and -0.0f differ, which matches hashCode. The diagonal and width cached in the base
     * class take no part in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraMove) {
            CameraMove that = (CameraMove) o;
            return (this.target.equals(that.getTarget()))
                    && (Float.floatToIntBits(this.zoom) == Float.floatToIntBits(that.getZoom()))
                    && (Float.floatToIntBits(this.azimuth) == Float.floatToIntBits(that.getAzimuth()))
                    && (Float.floatToIntBits(this.tilt) == Float.floatToIntBits(that.getTilt()))
                    && (this.updateSource.equals(that.getUpdateSource()))
                    && (this.finished == that.isFinished())
                    && (this.visibleRegion.equals(that.getVisibleRegion()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the next
        // field's hash. Floats use their bit pattern and the boolean maps to 1231 or 1237, the
        // values Boolean.hashCode uses. Overflow simply wraps, which does no harm to a hash.
        int h = 1;
        h *= 1000003;
        h ^= target.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(zoom);
        h *= 1000003;
        h ^= Float.floatToIntBits(azimuth);
        h *= 1000003;
        h ^= Float.floatToIntBits(tilt);
        h *= 1000003;
        h ^= updateSource.hashCode();
        h *= 1000003;
        h ^= finished ? 1231 : 1237;
        h *= 1000003;
        h ^= visibleRegion.hashCode();
        return h;
    }

}
