/*
 * Builds SearchAddressFragment instances with their arguments stored in a Bundle under fixed
 * string keys. build attaches the bundle to a new fragment. The static injectArguments later reads
 * the same keys back into the fragment's fields, failing fast when a required key is absent.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class SearchAddressFragmentBuilder {
  private final Bundle args;

  public SearchAddressFragmentBuilder(@NonNull Integer channelId,
      @NonNull PointType pointType) {
    args = new Bundle();
    // The Integer is unboxed here, so a null channelId throws a NullPointerException despite the
    // annotation only documenting non-null.
    args.putInt("channelId", channelId);
    args.putSerializable("pointType", pointType);
  }

  /**
   * Returns the builder itself so calls can be chained, as newInstance does before build.
   */
  public SearchAddressFragmentBuilder setScreen(@NonNull Screen screen) {
    args.putSerializable("screen", screen);
    return this;
  }

  public static final void injectArguments(@NonNull SearchAddressFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without build has no arguments bundle, so it is rejected here before any
    // key is read.
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The screen is optional: when the key is missing, fragment.screen keeps whatever value it
    // already had.
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (ru.yandex.yandexbus.inhouse.utils.Screen) args.getSerializable("screen");
    }
    // pointType is checked before channelId, so when both are missing the error names pointType.
    if (!args.containsKey("pointType")) {
      throw new IllegalStateException("required argument pointType is not set");
    }
    fragment.pointType = (ru.yandex.yandexbus.inhouse.model.PointType) args.getSerializable("pointType");
    if (!args.containsKey("channelId")) {
      throw new IllegalStateException("required argument channelId is not set");
    }
    fragment.channelId = args.getInt("channelId");
  }

  @NonNull
  public SearchAddressFragment build() {
    SearchAddressFragment fragment = new SearchAddressFragment();
    // The same bundle instance is handed over, so further calls on this builder after build would
    // also change this fragment's arguments.
    fragment.setArguments(args);
    return fragment;
  }
}
