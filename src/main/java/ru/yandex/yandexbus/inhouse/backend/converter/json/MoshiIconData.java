/*
 * Value object pairing an icon URL with its bitmap. It is made Parcelable by writing the URL and
 * then the bitmap as a length-prefixed PNG byte array, and reading them back in the same order.
 * Equality and hash code look only at the URL, so two instances with different bitmaps but the
 * same URL are equal.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;

public class MoshiIconData implements Parcelable {

    public static final Creator<MoshiIconData> CREATOR = new Creator<MoshiIconData>() {
        @Override
        public MoshiIconData createFromParcel(Parcel in) {
            return new MoshiIconData(in);
        }

        @Override
        public MoshiIconData[] newArray(int size) {
            return new MoshiIconData[size];
        }
    };

    public final String url;
    public final Bitmap icon;

    public MoshiIconData(String url, Bitmap icon) {
        this.url = url;
        this.icon = icon;
    }

    protected MoshiIconData(Parcel in) {
        url = in.readString();
        // The length written by writeToParcel sizes the buffer that readByteArray fills, so the
        // two reads must stay in this order.
        int len = in.readInt();
        byte[] buf = new byte[len];
        in.readByteArray(buf);
        icon = BitmapFactory.decodeByteArray(buf, 0, len);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        icon.compress(Bitmap.CompressFormat.PNG, 100, bs);
        dest.writeInt(bs.toByteArray().length);
        dest.writeByteArray(bs.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoshiIconData that = (MoshiIconData) o;

        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MoshiIconData{" +
                "url='" + url + '\'' +
                ", icon=" + icon +
                '}';
    }
}
