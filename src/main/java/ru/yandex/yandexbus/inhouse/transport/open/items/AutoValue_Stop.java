/*
 * Immutable implementation of Stop. The nested Builder collects ten properties through chained
 * setters. build() checks that every required one was set and then hands them to the private
 * constructor, so instances come only through Stop.builder(). Getters return the stored fields as
 * they are. equals and hashCode both cover all ten properties in the same order, and estimated is
 * the only one that may be null, so stops built from equal values behave as equal keys in
 * hash-based collections.
 */
package ru.yandex.yandexbus.inhouse.transport.open.items;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.model.Hotspot;
import ru.yandex.yandexbus.inhouse.model.Type;

final class AutoValue_Stop extends Stop {

    private final String id;
    private final String name;
    /**
     * The only field that may hold null. build() does not check it, and equals and hashCode treat
     * null as a value of its own.
     */
    private final String estimated;
    private final Type type;
    private final StopType stopType;
    private final boolean isLocation;
    private final boolean isDirection;
    private final Point point;
    private final Hotspot hotspot;
    private final boolean isEstimatedRoute;

    private AutoValue_Stop(
            String id,
            String name,
            @Nullable String estimated,
            Type type,
            StopType stopType,
            boolean isLocation,
            boolean isDirection,
            Point point,
            Hotspot hotspot,
            boolean isEstimatedRoute) {
        this.id = id;
        this.name = name;
        this.estimated = estimated;
        this.type = type;
        this.stopType = stopType;
        this.isLocation = isLocation;
        this.isDirection = isDirection;
        this.point = point;
        this.hotspot = hotspot;
        this.isEstimatedRoute = isEstimatedRoute;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getEstimated() {
        return estimated;
    }

    @NonNull
    @Override
    public Type getType() {
        return type;
    }

    @NonNull
    @Override
    public StopType getStopType() {
        return stopType;
    }

    @Override
    public boolean isLocation() {
        return isLocation;
    }

    @Override
    public boolean isDirection() {
        return isDirection;
    }

    @NonNull
    @Override
    public Point getPoint() {
        return point;
    }

    @NonNull
    @Override
    public Hotspot getHotspot() {
        return hotspot;
    }

    @Override
    public boolean isEstimatedRoute() {
        return isEstimatedRoute;
    }

    @Override
    public String toString() {
        // A null estimated prints as the text null through string concatenation, with no
        // exception.
        return "Stop{"
                + "id=" + id
                + ", name=" + name
                + ", estimated=" + estimated
                + ", type=" + type
                + ", stopType=" + stopType
                + ", isLocation=" + isLocation
                + ", isDirection=" + isDirection
                + ", point=" + point
                + ", hotspot=" + hotspot
                + ", isEstimatedRoute=" + isEstimatedRoute
                + "}";
    }

    /**
     * Accepts any Stop, not only this class, and reads the other object through its getters. It
     * can therefore match a different Stop implementation whose getters return equal values.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Stop) {
            Stop that = (Stop) o;
            // Reference fields other than estimated are dereferenced directly, because build()
            // already refused nulls for them.
            return (this.id.equals(that.getId()))
                    && (this.name.equals(that.getName()))
                    && ((this.estimated == null) ? (that.getEstimated() == null) : this.estimated.equals(that.getEstimated()))
                    && (this.type.equals(that.getType()))
                    && (this.stopType.equals(that.getStopType()))
                    && (this.isLocation == that.isLocation())
                    && (this.isDirection == that.isDirection())
                    && (this.point.equals(that.getPoint()))
                    && (this.hotspot.equals(that.getHotspot()))
                    && (this.isEstimatedRoute == that.isEstimatedRoute());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field gets one round of multiply by 1000003, then XOR with its hash, in the same
        // order equals compares them, so equal stops give equal hashes. For example, h starts at
        // 1, becomes 1000003 after the first multiply, and is then XORed with the hash of id.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // A null estimated contributes 0, which matches equals treating two nulls as equal.
        h ^= (estimated == null) ? 0 : estimated.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= stopType.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same constants
        // Boolean.hashCode uses.
        h ^= isLocation ? 1231 : 1237;
        h *= 1000003;
        h ^= isDirection ? 1231 : 1237;
        h *= 1000003;
        h ^= point.hashCode();
        h *= 1000003;
        h ^= hotspot.hashCode();
        h *= 1000003;
        h ^= isEstimatedRoute ? 1231 : 1237;
        return h;
    }

    /**
     * Mutable builder. Each setter overwrites any earlier value and returns this, so calls can be
     * chained in any order and repeated.
     */
    static final class Builder extends Stop.Builder {
        private String id;
        private String name;
        private String estimated;
        private Type type;
        private StopType stopType;
        /**
         * Boxed Boolean rather than boolean, so build() can tell a flag that was never set (null)
         * from one set to false.
         */
        private Boolean isLocation;
        private Boolean isDirection;
        private Point point;
        private Hotspot hotspot;
        private Boolean isEstimatedRoute;
        /**
         * Package-private, so callers outside this package get a builder through Stop.builder().
         */
        Builder() {
        }
        @Override
        public Stop.Builder setId(String id) {
            this.id = id;
            return this;
        }
        @Override
        public Stop.Builder setName(String name) {
            this.name = name;
            return this;
        }
        @Override
        public Stop.Builder setEstimated(@Nullable String estimated) {
            this.estimated = estimated;
            return this;
        }
        @Override
        public Stop.Builder setType(Type type) {
            this.type = type;
            return this;
        }
        @Override
        public Stop.Builder setStopType(StopType stopType) {
            this.stopType = stopType;
            return this;
        }
        @Override
        public Stop.Builder setLocation(boolean isLocation) {
            this.isLocation = isLocation;
            return this;
        }
        @Override
        public Stop.Builder setDirection(boolean isDirection) {
            this.isDirection = isDirection;
            return this;
        }
        @Override
        public Stop.Builder setPoint(Point point) {
            this.point = point;
            return this;
        }
        @Override
        public Stop.Builder setHotspot(Hotspot hotspot) {
            this.hotspot = hotspot;
            return this;
        }
        @Override
        public Stop.Builder setEstimatedRoute(boolean isEstimatedRoute) {
            this.isEstimatedRoute = isEstimatedRoute;
            return this;
        }
        @Override
        public Stop build() {
            // Gathers every missing property before failing, so one exception names all of them.
            // For example, a builder with only id and name set reports " type stopType isLocation
            // isDirection point hotspot isEstimatedRoute".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.stopType == null) {
                missing += " stopType";
            }
            if (this.isLocation == null) {
                missing += " isLocation";
            }
            if (this.isDirection == null) {
                missing += " isDirection";
            }
            if (this.point == null) {
                missing += " point";
            }
            if (this.hotspot == null) {
                missing += " hotspot";
            }
            if (this.isEstimatedRoute == null) {
                missing += " isEstimatedRoute";
            }
            if (!missing.isEmpty()) {
                // Each appended name brings its own leading space, so the message reads "Missing
                // required properties: type stopType".
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean fields unbox here without a NullPointerException, since the checks above
            // ruled out null.
            return new AutoValue_Stop(
                    this.id,
                    this.name,
                    this.estimated,
                    this.type,
                    this.stopType,
                    this.isLocation,
                    this.isDirection,
                    this.point,
                    this.hotspot,
                    this.isEstimatedRoute);
        }
    }

}
