/*
 * Carries a runtime-bindings Serializable through an Android Parcel by holding its archived bytes
 * in a ByteBuffer. Writing archives the value with ArchiveWriter; reading rebuilds the buffer from
 * the parcel and fills a fresh instance through ArchiveReader. The parcel layout is an int
 * capacity, or -1 for a null value, followed by the int limit and a byte array. The Parcel
 * constructor and writeToParcel must keep this order in step.
 */
package ru.yandex.yandexbus.inhouse.utils.util.mapkit;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.internal.ArchiveReader;
import com.yandex.runtime.bindings.internal.ArchiveWriter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MapkitParcel<T extends Serializable> implements Parcelable {

    private ByteBuffer buffer = null;

    public static <T extends Serializable> T readSerializable(Parcel in, Class<T> serClass) {
        // The value is stored as a nested Parcelable, so it is read back with this class's loader.
        // A value written as null comes back as a MapkitParcel with no buffer and deserializes to
        // null. The exception is raised only when the nested parcelable itself is absent.
        MapkitParcel parcel = in.readParcelable(MapkitParcel.class.getClassLoader());
        if (parcel == null) {
            throw new IllegalArgumentException("No value of type " + serClass + " in given parcel");
        }
        return (T) parcel.deserialize(serClass);
    }

    public static <T extends Serializable> void writeSerializable(Parcel dest, T value, int flags) {
        dest.writeParcelable(new MapkitParcel<>(value), flags);
    }

    protected MapkitParcel(Parcel in) {
        // a capacity of -1 marks an absent value
        int capacity = in.readInt();
        if (capacity == -1) {
            buffer = null;
        } else {
            int limit = in.readInt();

            byte[] data = in.createByteArray();
            // The cast to Buffer calls Buffer.limit, which exists on every Java version, instead
            // of the ByteBuffer override that newer JDKs add. put then copies the bytes from index
            // 0, and throws BufferOverflowException if they exceed the limit.
            buffer = (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(capacity)).limit(limit);
            buffer.put(data);
        }
    }

    public MapkitParcel(T value) {
        if (value == null) {
            buffer = null;
        } else {
            ArchiveWriter writer = new ArchiveWriter();
            value.serialize(writer);
            buffer = writer.data();
        }
    }

    /**
     * serClass needs a public no-argument constructor, and any failure to create it is rethrown as
     * a RuntimeException. The same serialize method, handed a reader, fills the new object from
     * the buffer.
     */
    public final T deserialize(Class<T> serClass) {
        if (buffer == null) {
            return null;
        }

        T obj = null;
        try {
            obj = serClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        obj.serialize(new ArchiveReader(buffer));
        return obj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (buffer == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(buffer.capacity());
            dest.writeInt(buffer.limit());

            // The byte count is the buffer's position; rewind sets the position back to 0 before
            // the copy.
            byte[] data = new byte[buffer.position()];
            ((Buffer) buffer).rewind();
            buffer.get(data);

            dest.writeByteArray(data);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<MapkitParcel> CREATOR =
            new Parcelable.Creator<MapkitParcel>() {
                @Override
                public MapkitParcel createFromParcel(Parcel in) {
                    return new MapkitParcel(in);
                }

                @Override
                public MapkitParcel[] newArray(int size) {
                    return new MapkitParcel[size];
                }
            };
}
