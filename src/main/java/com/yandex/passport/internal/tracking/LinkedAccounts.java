/*
 * A parcelable holder of an id, changeable primary and secondary strings, and a list of Entry
 * items, each a url with tags. writeToParcel and the Parcel constructor must keep the same field
 * order, and the nested list is written as a typed list and rebuilt through Entry.CREATOR.
 */
package com.yandex.passport.internal.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LinkedAccounts implements Parcelable {

  /**
   * Not final, unlike id and items, so it can be changed after construction.
   */
  public String primary;

  public String secondary;

  public final String id;
  public final List<Entry> items;

  public LinkedAccounts(final String id, final String primary, final String secondary, final List<Entry> items) {
    this.id = id;
    this.primary = primary;
    this.secondary = secondary;
    this.items = items;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(primary);
    dest.writeString(secondary);
    dest.writeString(id);
    // writeTypedList pairs with createTypedArrayList(Entry.CREATOR) below; a null list is written
    // as a null marker and read back as null.
    dest.writeTypedList(items);
  }

  /**
   * Field order here must match writeToParcel: primary, secondary, id, then the items.
   */
  protected LinkedAccounts(final Parcel in) {
    primary = in.readString();
    secondary = in.readString();
    id = in.readString();
    items = in.createTypedArrayList(Entry.CREATOR);
  }

  public static final Creator<LinkedAccounts> CREATOR = new Creator<LinkedAccounts>() {
    @Override
    public LinkedAccounts createFromParcel(final Parcel source) {
      return new LinkedAccounts(source);
    }

    @Override
    public LinkedAccounts[] newArray(final int size) {
      return new LinkedAccounts[size];
    }
  };

  public static final class Entry implements Parcelable {
    public final String url;
    public final List<String> tags;

    public Entry(final String url, final List<String> tags) {
      this.url = url;
      this.tags = tags;
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
      dest.writeString(url);
      // Pairs with createStringArrayList in the Entry Parcel constructor below.
      dest.writeStringList(tags);
    }

    protected Entry(final Parcel in) {
      url = in.readString();
      tags = in.createStringArrayList();
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
      @Override
      public Entry createFromParcel(final Parcel source) {
        return new Entry(source);
      }

      @Override
      public Entry[] newArray(final int size) {
        return new Entry[size];
      }
    };
  }

}
