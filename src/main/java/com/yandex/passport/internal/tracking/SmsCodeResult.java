/*
 * A parcelable outcome of an SMS code request, made only through four factories. Each factory sets
 * one of message, isRequired, isRetry or delayMillis and leaves the rest null, false or -1. The
 * booleans travel through the parcel as single bytes.
 */
package com.yandex.passport.internal.tracking;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmsCodeResult implements Parcelable {
  public final String message;
  public final boolean isRequired;
  public final boolean isRetry;
  public final long delayMillis;

  private SmsCodeResult(final String message, final boolean isRequired, final boolean isRetry, final long delayMillis) {
    this.message = message;
    this.isRequired = isRequired;
    this.isRetry = isRetry;
    this.delayMillis = delayMillis;
  }

  public static SmsCodeResult ofMessage(final String message) {
    // A delay of -1 is set by every factory except ofDelay.
    return new SmsCodeResult(message, false, false, -1);
  }

  public static SmsCodeResult ofRequired() {
    return new SmsCodeResult(null, true, false, -1);
  }

  public static SmsCodeResult ofRetry() {
    return new SmsCodeResult(null, false, true, -1);
  }

  public static SmsCodeResult ofDelay(final long delayMillis) {
    // message stays null and both flags false; for example, ofDelay(30000) gives null, false,
    // false and 30000.
    return new SmsCodeResult(null, false, false, delayMillis);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(message);
    // Booleans are written as the bytes 1 or 0, and the reader takes any nonzero byte as true.
    dest.writeByte((byte) (isRequired ? 1 : 0));
    dest.writeByte((byte) (isRetry ? 1 : 0));
    dest.writeLong(delayMillis);
  }

  private SmsCodeResult(final Parcel in) {
    message = in.readString();
    isRequired = in.readByte() != 0;
    isRetry = in.readByte() != 0;
    delayMillis = in.readLong();
  }

  public static final Creator<SmsCodeResult> CREATOR = new Creator<SmsCodeResult>() {
    @Override
    public SmsCodeResult createFromParcel(Parcel in) {
      return new SmsCodeResult(in);
    }

    @Override
    public SmsCodeResult[] newArray(final int size) {
      return new SmsCodeResult[size];
    }
  };
}
