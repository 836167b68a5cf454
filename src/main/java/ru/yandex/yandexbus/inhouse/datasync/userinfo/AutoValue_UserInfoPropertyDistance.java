/*
 * Packs a distance property into an Android Parcel and rebuilds it from one. The write and read
 * sides keep one order: an int marker, the record id when the marker is 0, then the distance as a
 * long.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class AutoValue_UserInfoPropertyDistance extends $AutoValue_UserInfoPropertyDistance {

  public static final Parcelable.Creator<AutoValue_UserInfoPropertyDistance> CREATOR
      = new Parcelable.Creator<AutoValue_UserInfoPropertyDistance>() {
    @Override public AutoValue_UserInfoPropertyDistance createFromParcel(Parcel in) {
      return new AutoValue_UserInfoPropertyDistance(
          in.readInt() == 0 ? (String) in.readString() : null,
              in.readLong()
      );
    }
    @Override public AutoValue_UserInfoPropertyDistance[] newArray(int size) {
      return new AutoValue_UserInfoPropertyDistance[size];
    }
  };

  AutoValue_UserInfoPropertyDistance(
      String recordId,
      long distance) {
    super(recordId, distance);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getRecordId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRecordId());
    }
    // The long is written even when it is zero, so createFromParcel can read it unconditionally
    // after the optional record id.
    dest.writeLong(getDistance());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
