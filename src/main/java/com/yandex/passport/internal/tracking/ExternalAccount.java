/*
 * A parcelable account value built either from a uid, login and timestamp or from a token alone;
 * whichever constructor is not used leaves the other fields null or zero. writeToParcel and the
 * private Parcel constructor keep one field order.
 */
package com.yandex.passport.internal.tracking;

import android.os.Parcel;
import android.os.Parcelable;

public class ExternalAccount implements Parcelable {

  public final String uid;
  public final String login;
  public final long timestamp;
  public final String token;

  public ExternalAccount(String uid, String login, long timestamp) {
    this.uid = uid;
    this.login = login;
    this.timestamp = timestamp;
    // This constructor has no token, so it stays null.
    this.token = null;
  }

  public ExternalAccount(String token) {
    this.token = token;
    uid = null;
    login = null;
    // A token-only account has no timestamp, so it gets zero.
    timestamp = 0;
  }

  /**
   * Reads uid, login, timestamp and token in the order writeToParcel writes them; changing one
   * side alone shifts every later field.
   */
  private ExternalAccount(Parcel in) {
    uid = in.readString();
    login = in.readString();
    timestamp = in.readLong();
    token = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(uid);
    dest.writeString(login);
    dest.writeLong(timestamp);
    dest.writeString(token);
  }

  public static final Creator<ExternalAccount> CREATOR = new Creator<ExternalAccount>() {
    @Override
    public ExternalAccount createFromParcel(Parcel in) {
      return new ExternalAccount(in);
    }

    @Override
    public ExternalAccount[] newArray(int size) {
      return new ExternalAccount[size];
    }
  };

}
