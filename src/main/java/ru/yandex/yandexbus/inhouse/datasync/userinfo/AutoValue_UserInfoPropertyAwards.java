/*
 * Packs an awards property into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: an int marker, then the record id only when
 * that marker is 0, then the award set as a Serializable.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;

@SuppressWarnings("all")
final class AutoValue_UserInfoPropertyAwards extends $AutoValue_UserInfoPropertyAwards {

  public static final Parcelable.Creator<AutoValue_UserInfoPropertyAwards> CREATOR
      = new Parcelable.Creator<AutoValue_UserInfoPropertyAwards>() {
    @Override public AutoValue_UserInfoPropertyAwards createFromParcel(Parcel in) {
      return new AutoValue_UserInfoPropertyAwards(
          in.readInt() == 0 ? (String) in.readString() : null,
              (LinkedHashSet<String>) in.readSerializable()
      );
    }
    @Override public AutoValue_UserInfoPropertyAwards[] newArray(int size) {
      return new AutoValue_UserInfoPropertyAwards[size];
    }
  };

  AutoValue_UserInfoPropertyAwards(
      String recordId,
      LinkedHashSet<String> awards) {
    super(recordId, awards);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Marker 1 means a null record id and no string follows. On reading, any marker other than 0
    // yields null without consuming a string.
    if (getRecordId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRecordId());
    }
    dest.writeSerializable(getAwards());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
