/*
 * Packs the picker's arguments into a Bundle under fixed string keys and copies them back onto a
 * fragment's fields. Construct the builder with the channel id and point type, optionally add a
 * screen, then call build. Later, injectArguments reads the same keys onto the fragment and fails
 * fast when a required key is absent.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SelectMapPointFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SelectMapPointFragmentBuilder(@NonNull java.lang.Integer channelId, @NonNull ru.yandex.yandexbus.inhouse.model.PointType pointType) {
    // putInt unboxes the Integer, so a null channelId throws NullPointerException here rather than
    // later.
    mArguments.putInt("channelId", channelId);
    mArguments.putSerializable("pointType", pointType);
  }

  public SelectMapPointFragmentBuilder withScreen(@NonNull ru.yandex.yandexbus.inhouse.utils.Screen screen) {
    mArguments.putSerializable("screen", screen);
    return this;
  }

  /**
   * Injects the fields in {@code fragment} that were annotated with
   * {@link com.hannesdorfmann.fragmentargs.annotation.Arg}.
   *
   * @param fragment The fragment in which the fields should be injected
   */
  public static final void injectArguments(@NonNull SelectMapPointFragment fragment) {
    // The screen is optional and is set only when its key is present. pointType and channelId are
    // required, and a missing key throws IllegalStateException naming it.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null  && args.containsKey("screen")) {
      fragment.screen = (ru.yandex.yandexbus.inhouse.utils.Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("pointType")) {
      throw new IllegalStateException("required argument pointType is not set");
    }
    // containsKey is true even for a key stored with a null value, so pointType can still end up
    // null here.
    fragment.pointType = (ru.yandex.yandexbus.inhouse.model.PointType) args.getSerializable("pointType");
    if (!args.containsKey("channelId")) {
      throw new IllegalStateException("required argument channelId is not set");
    }
    fragment.channelId = args.getInt("channelId");
  }

  /**
   * @return a new {@link SelectMapPointFragment} with the collected arguments set
   */
  @NonNull
  public SelectMapPointFragment build() {
    SelectMapPointFragment fragment = new SelectMapPointFragment();
    // The fragment's fields are not filled here. They are set from this Bundle only when
    // injectArguments runs on the fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
