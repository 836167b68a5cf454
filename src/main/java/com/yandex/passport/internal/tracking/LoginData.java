/*
 * A parcelable triple of token, login and password. The token is private and only leaves through
 * the parcel. writeToParcel and the private Parcel constructor use the same order: token, login,
 * password.
 */
package com.yandex.passport.internal.tracking;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoginData implements Parcelable {
  private final String token;

  public final String login;
  public final String password;

  public LoginData(final String token, final String login, final String password) {
    this.token = token;
    this.login = login;
    this.password = password;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(token);
    dest.writeString(login);
    dest.writeString(password);
  }

  /**
   * Reads in the write order; reordering either side swaps the values on the receiving end.
   */
  private LoginData(final Parcel in) {
    token = in.readString();
    login = in.readString();
    password = in.readString();
  }

  public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
    @Override
    public LoginData createFromParcel(final Parcel source) {
      return new LoginData(source);
    }

    @Override
    public LoginData[] newArray(final int size) {
      return new LoginData[size];
    }
  };
}
