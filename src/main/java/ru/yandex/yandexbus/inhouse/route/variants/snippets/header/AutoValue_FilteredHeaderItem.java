/*
 * Immutable value class returned by FilteredHeaderItem.create. It holds a string resource id and a
 * set of types, and it rejects a null set. Equality and hashing are computed from both fields.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.header;

import android.support.annotation.StringRes;

import java.util.Set;

import ru.yandex.yandexbus.inhouse.model.Type;

final class AutoValue_FilteredHeaderItem extends FilteredHeaderItem {

  private final int textId;
  private final Set<Type> types;

  AutoValue_FilteredHeaderItem(
      int textId,
      Set<Type> types) {
    this.textId = textId;
    // Rejecting a null set here lets equals and hashCode call types without any null checks.
    if (types == null) {
      throw new NullPointerException("Null types");
    }
    this.types = types;
  }

  @StringRes
  @Override
  public int getTextId() {
    return textId;
  }

  @Override
  public Set<Type> getTypes() {
    return types;
  }

  @Override
  public String toString() {
    return "FilteredHeaderItem{"
        + "getTextId=" + textId + ", "
        + "types=" + types
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type, so any FilteredHeaderItem whose getters return equal
    // values compares equal.
    if (o instanceof FilteredHeaderItem) {
      FilteredHeaderItem that = (FilteredHeaderItem) o;
      return (this.textId == that.getTextId())
           && (this.types.equals(that.getTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing. For textId 5, this step
    // gives 1000003 and the XOR gives 1000006.
    h *= 1000003;
    h ^= textId;
    h *= 1000003;
    h ^= types.hashCode();
    return h;
  }

}
