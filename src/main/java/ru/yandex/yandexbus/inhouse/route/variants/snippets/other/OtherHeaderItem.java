/*
 * List item for the header, holding its collapsed state in a BehaviorSubject. create() seeds that
 * subject with true, so every new header starts collapsed.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.other;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.subjects.BehaviorSubject;

public abstract class OtherHeaderItem implements Item {

  public static OtherHeaderItem create() {
    return new AutoValue_OtherHeaderItem(BehaviorSubject.create(true));
  }

  public abstract BehaviorSubject<Boolean> getCollapsed();

}
