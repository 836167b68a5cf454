/*
 * Immutable value holder for one collapsed-state subject. The constructor rejects null. Equality
 * and hash code both go through that subject, so two headers are equal exactly when their subjects
 * are equal under the subject's own equals.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.other;

import rx.subjects.BehaviorSubject;

final class AutoValue_OtherHeaderItem extends OtherHeaderItem {

  private final BehaviorSubject<Boolean> collapsed;

  AutoValue_OtherHeaderItem(
      BehaviorSubject<Boolean> collapsed) {
    if (collapsed == null) {
      throw new NullPointerException("Null collapsed");
    }
    this.collapsed = collapsed;
  }

  @Override
  public BehaviorSubject<Boolean> getCollapsed() {
    return collapsed;
  }

  @Override
  public String toString() {
    return "OtherHeaderItem{"
        + "collapsed=" + collapsed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OtherHeaderItem) {
      OtherHeaderItem that = (OtherHeaderItem) o;
      return (this.collapsed.equals(that.getCollapsed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With a single field this yields 1000003 XOR the subject's hash.
    h *= 1000003;
    h ^= this.collapsed.hashCode();
    return h;
  }

}
