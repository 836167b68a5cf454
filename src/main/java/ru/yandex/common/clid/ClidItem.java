/*
 * Holds one immutable clid record and moves it in two forms: a JSON string (toJson/fromJson) and a
 * Parcel (writeToParcel/CREATOR). All six fields count in equals and hashCode, so two records that
 * differ only in time are different items. toString returns the JSON form.
 */
package ru.yandex.common.clid;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One clid of one application: who gave it ({@link #identity}), which kind of entry point it is
 * for ({@link #type}: "bar", "widget", ...), which application carries it, that application's
 * library version and the time from which it counts.
 */
public final class ClidItem implements Parcelable {
    @NonNull
    public final String identity;
    @NonNull
    public final String type;
    @NonNull
    public final String application;
    public final int version;
    public final long time;
    @NonNull
    public final String clid;

    public ClidItem(@NonNull final String identity,
                    @NonNull final String type,
                    @NonNull final String application,
                    final int version,
                    final long time,
                    @NonNull final String clid) {
        this.identity = identity;
        this.type = type;
        this.application = application;
        this.version = version;
        this.time = time;
        this.clid = clid;
    }

    @NonNull
    public String toJson() {
        try {
            return new JSONObject()
                    .put("identity", identity)
                    .put("type", type)
                    .put("application", application)
                    .put("version", version)
                    .put("time", time)
                    .put("clid", clid)
                    .toString();
        } catch (final JSONException e) {
            // The keys are non-null and the values are strings and whole numbers, so put has
            // nothing to reject; should it throw anyway, the error surfaces unchecked instead of
            // yielding a partial string.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return the item that {@link #toJson()} wrote, or null for a string that is not one
     */
    public static ClidItem fromJson(final String json) {
        if (json == null) {
            return null;
        }
        try {
            // A missing key or malformed text throws JSONException and so yields null; the keys
            // must match those toJson writes.
            final JSONObject object = new JSONObject(json);
            return new ClidItem(object.getString("identity"), object.getString("type"),
                    object.getString("application"), object.getInt("version"),
                    object.getLong("time"), object.getString("clid"));
        } catch (final JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClidItem)) {
            return false;
        }
        final ClidItem other = (ClidItem) o;
        return version == other.version && time == other.time && identity.equals(other.identity)
                && type.equals(other.type) && application.equals(other.application)
                && clid.equals(other.clid);
    }

    @Override
    public int hashCode() {
        int result = identity.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + application.hashCode();
        result = 31 * result + version;
        // Folds the 64-bit time into 32 bits by XOR of its halves, as Long.hashCode does; for time
        // 0x1_0000_0002 that gives 3.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return 31 * result + clid.hashCode();
    }

    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the read order in createFromParcel exactly: three strings, an
        // int, a long, then a string.
        dest.writeString(identity);
        dest.writeString(type);
        dest.writeString(application);
        dest.writeInt(version);
        dest.writeLong(time);
        dest.writeString(clid);
    }

    public static final Creator<ClidItem> CREATOR = new Creator<ClidItem>() {
        @Override
        public ClidItem createFromParcel(final Parcel source) {
            // Java evaluates arguments left to right, so these reads follow the order of
            // writeToParcel; reordering the constructor parameters would shift every field.
            return new ClidItem(source.readString(), source.readString(), source.readString(),
                    source.readInt(), source.readLong(), source.readString());
        }

        @Override
        public ClidItem[] newArray(final int size) {
            return new ClidItem[size];
        }
    };
}
