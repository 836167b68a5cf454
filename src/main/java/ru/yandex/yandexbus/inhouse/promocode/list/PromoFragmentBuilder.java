/*
 * Packs PromoFragment's arguments into a Bundle and reads them back into the fragment.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Builder for {@link PromoFragment}
 */
public final class PromoFragmentBuilder {
  private final Bundle args = new Bundle();

  public PromoFragmentBuilder() {
  }

  public PromoFragmentBuilder setScreen(@NonNull Screen screen) {
    // The key "screen" must match the one read in restoreArguments.
    args.putSerializable("screen", screen);
    return this;
  }

  public static final void restoreArguments(@NonNull PromoFragment f) {
    Bundle args = f.getArguments();
    // If the arguments or the key are missing, screen keeps its current value.
    if (args != null && args.containsKey("screen")) {
      f.screen = (Screen) args.getSerializable("screen");
    }
  }

  @NonNull
  public PromoFragment build() {
    PromoFragment fragment = new PromoFragment();
    // Every build from one builder gets the same Bundle instance.
    fragment.setArguments(args);
    return fragment;
  }
}
