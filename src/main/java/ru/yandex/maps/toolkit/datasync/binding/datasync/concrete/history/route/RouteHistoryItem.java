/*
 * Builds immutable route history entries only through Builder, whose build passes itself to the
 * private constructor, which rejects a null title. equals and hashCode compare all seven fields
 * through one values array, recordId included, so two entries that differ only in record id are
 * not equal. Entries travel as Parcelables, and writeToParcel and CREATOR must keep the same field
 * order. toBuilder copies every field so a changed copy can be made.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

/**
 * Адрес из истории построения маршрутов: название, описание, uri, координаты и время последнего
 * использования (мс, 0 у ещё не сохранённого).
 */
public final class RouteHistoryItem extends RecordedModel {
    private final String recordId;
    private final String title;
    private final String description;
    private final String uri;
    private final double latitude;
    private final double longitude;
    private final long lastUsed;

    private RouteHistoryItem(Builder builder) {
        // Title is the only required field; the other strings may be null, and the numbers default
        // to 0.
        if (builder.title == null) throw new NullPointerException("Null title");
        recordId = builder.recordId;
        title = builder.title;
        description = builder.description;
        uri = builder.uri;
        latitude = builder.latitude;
        longitude = builder.longitude;
        lastUsed = builder.lastUsed;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new Builder holding all fields, so changing it and building again leaves this item
     * untouched.
     */
    public Builder toBuilder() {
        return new Builder().recordId(recordId).title(title).description(description).uri(uri)
                .latitude(latitude).longitude(longitude).lastUsed(lastUsed);
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUri() {
        return uri;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    /**
     * latitude, longitude and lastUsed are boxed here, so Arrays.equals compares them with
     * Double.equals and Long.equals: 0.0 and -0.0 differ, and NaN equals NaN.
     */
    private Object[] values() {
        return new Object[]{recordId, title, description, uri, latitude, longitude, lastUsed};
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without calling values on
        // it.
        return o instanceof RouteHistoryItem && Arrays.equals(values(), ((RouteHistoryItem) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "RouteHistoryItem{recordId=" + recordId + ", title=" + title + ", description=" + description
                + ", uri=" + uri + ", latitude=" + latitude + ", longitude=" + longitude + ", lastUsed=" + lastUsed + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match createFromParcel: four strings, two doubles, then one long; a
     * reordering would not fail but would silently swap fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(recordId);
        out.writeString(title);
        out.writeString(description);
        out.writeString(uri);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeLong(lastUsed);
    }

    public static final Parcelable.Creator<RouteHistoryItem> CREATOR = new Parcelable.Creator<RouteHistoryItem>() {
        @Override
        public RouteHistoryItem createFromParcel(Parcel in) {
            // Reads the fields in the order they were written; a null title from the parcel makes
            // build throw.
            return builder().recordId(in.readString()).title(in.readString()).description(in.readString())
                    .uri(in.readString()).latitude(in.readDouble()).longitude(in.readDouble())
                    .lastUsed(in.readLong()).build();
        }

        @Override
        public RouteHistoryItem[] newArray(int size) {
            return new RouteHistoryItem[size];
        }
    };

    /**
     * Every setter returns the same Builder for chaining, and build can be called again, each time
     * making a new item.
     */
    public static final class Builder extends RecordedModel.Builder<Builder> {
        private String recordId;
        private String title;
        private String description;
        private String uri;
        private double latitude;
        private double longitude;
        /**
         * Stays 0 unless set, and RouteHistoryBinding.writeModel then stamps the time of the write
         * instead.
         */
        private long lastUsed;

        public Builder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder lastUsed(long lastUsed) {
            this.lastUsed = lastUsed;
            return this;
        }

        public RouteHistoryItem build() {
            return new RouteHistoryItem(this);
        }
    }
}
