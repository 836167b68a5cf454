/*
 * Builds immutable favourite route values through Builder, with uri as the one required field.
 * equals, hashCode and toString cover all six fields, recordId included, so a saved copy and an
 * unsaved copy of the same route are not equal. The Parcelable methods write and read the fields
 * in one fixed order, five strings then the long, and toBuilder gives a full copy to change.
 */
package ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import ru.yandex.maps.toolkit.datasync.binding.datasync.RecordedModel;

/**
 * Избранный маршрут: uri, по которому он строится заново, его название, названия начала и конца и
 * время сохранения (мс, 0 у ещё не сохранённого).
 */
public final class Route extends RecordedModel {
    private final String recordId;
    private final String uri;
    private final String title;
    private final String departureName;
    private final String destinationName;
    private final long createdAt;

    private Route(Builder builder) {
        // Only uri is checked; title and the two names may be null, though RouteBinding reads a
        // missing title back as an empty string.
        if (builder.uri == null) throw new NullPointerException("Null uri");
        recordId = builder.recordId;
        uri = builder.uri;
        title = builder.title;
        departureName = builder.departureName;
        destinationName = builder.destinationName;
        // createdAt is taken as given; RouteBinding.writeModel never writes it and sets the
        // record's created field itself.
        createdAt = builder.createdAt;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        return new Builder().recordId(recordId).uri(uri).title(title).departureName(departureName)
                .destinationName(destinationName).createdAt(createdAt);
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * createdAt is boxed to Long, so two routes that differ only in creation time are not equal.
     */
    private Object[] values() {
        return new Object[]{recordId, uri, title, departureName, destinationName, createdAt};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Route && Arrays.equals(values(), ((Route) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "Route{recordId=" + recordId + ", uri=" + uri + ", title=" + title + ", departureName="
                + departureName + ", destinationName=" + destinationName + ", createdAt=" + createdAt + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The read order in createFromParcel must mirror these writes; swapping two strings would
        // not fail but would mix up the names.
        out.writeString(recordId);
        out.writeString(uri);
        out.writeString(title);
        out.writeString(departureName);
        out.writeString(destinationName);
        out.writeLong(createdAt);
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            // A parcel that yields a null uri makes build throw NullPointerException.
            return builder().recordId(in.readString()).uri(in.readString()).title(in.readString())
                    .departureName(in.readString()).destinationName(in.readString()).createdAt(in.readLong())
                    .build();
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public static final class Builder extends RecordedModel.Builder<Builder> {
        private String recordId;
        private String uri;
        private String title;
        private String departureName;
        private String destinationName;
        /**
         * Stays 0 unless set, and no value set here ever reaches the record.
         */
        private long createdAt;

        public Builder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder departureName(String departureName) {
            this.departureName = departureName;
            return this;
        }

        public Builder destinationName(String destinationName) {
            this.destinationName = destinationName;
            return this;
        }

        public Builder createdAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Route build() {
            return new Route(this);
        }
    }
}
