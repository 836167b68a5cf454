/*
 * Holds a single string-resource id for a plain text item, with value equality on that id against
 * any PlainTextItem.
 */
package ru.yandex.yandexbus.inhouse.common.cards.item;

import android.support.annotation.StringRes;

final class AutoValue_PlainTextItem extends PlainTextItem {

  private final int textId;

  AutoValue_PlainTextItem(
      int textId) {
    this.textId = textId;
  }

  @StringRes
  @Override
  public int getTextId() {
    return textId;
  }

  @Override
  public String toString() {
    return "PlainTextItem{"
        + "textId=" + textId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlainTextItem) {
      PlainTextItem that = (PlainTextItem) o;
      return (this.textId == that.getTextId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 xored with the id, so textId 5 gives 1000006.
    int h = 1;
    h *= 1000003;
    h ^= textId;
    return h;
  }

}
