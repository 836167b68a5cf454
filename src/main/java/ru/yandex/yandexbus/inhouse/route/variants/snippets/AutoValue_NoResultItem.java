package ru.yandex.yandexbus.inhouse.route.variants.snippets;

import ru.yandex.yandexbus.inhouse.route.variants.model.Reason;

/**
 * A NoResultItem that holds one Reason and has value equality: two items are equal when their
 * reasons are equal, whatever their concrete class.
 */
final class AutoValue_NoResultItem extends NoResultItem {

  private final Reason reason;

  AutoValue_NoResultItem(
      Reason reason) {
    // Rejecting null here lets equals and hashCode use reason without checking it.
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
  }

  @Override
  public Reason getReason() {
    return reason;
  }

  @Override
  public String toString() {
    return "NoResultItem{"
        + "reason=" + reason
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoResultItem) {
      NoResultItem that = (NoResultItem) o;
      return (this.reason.equals(that.getReason()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.reason.hashCode();
    return h;
  }

}
