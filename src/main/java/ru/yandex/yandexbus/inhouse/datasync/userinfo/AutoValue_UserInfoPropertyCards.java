/*
 * Packs a cards property into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel share one sequence: an int marker, the record id only when the marker
 * is 0, then the card set as a Serializable.
 */
package ru.yandex.yandexbus.inhouse.datasync.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;

@SuppressWarnings("all")
final class AutoValue_UserInfoPropertyCards extends $AutoValue_UserInfoPropertyCards {

  public static final Parcelable.Creator<AutoValue_UserInfoPropertyCards> CREATOR
      = new Parcelable.Creator<AutoValue_UserInfoPropertyCards>() {
    @Override public AutoValue_UserInfoPropertyCards createFromParcel(Parcel in) {
      return new AutoValue_UserInfoPropertyCards(
          in.readInt() == 0 ? (String) in.readString() : null,
              (LinkedHashSet<String>) in.readSerializable()
      );
    }
    @Override public AutoValue_UserInfoPropertyCards[] newArray(int size) {
      return new AutoValue_UserInfoPropertyCards[size];
    }
  };

  AutoValue_UserInfoPropertyCards(
      String recordId,
      LinkedHashSet<String> cards) {
    super(recordId, cards);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null record id writes marker 1 and skips the string, so the reader must see 0 before it
    // calls readString. Changing this order would shift every later read.
    if (getRecordId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getRecordId());
    }
    dest.writeSerializable(getCards());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
