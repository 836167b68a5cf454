/*
 * Packs a required StopModel into a fragment arguments bundle under the key "stopModel". It reads
 * that model back into StopOpenFragment.stopModel and throws IllegalStateException when the bundle
 * or the key is missing.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.stop.StopModel;

public final class StopOpenFragmentBuilder {
  private final android.os.Bundle mArguments;

  public StopOpenFragmentBuilder(@NonNull StopModel stopModel) {
    mArguments = new android.os.Bundle();
    mArguments.putParcelable("stopModel",stopModel);
  }

  public static final void injectArguments(@NonNull StopOpenFragment f) {
    Bundle args = f.getArguments();
    // A fragment created without this builder has no arguments and fails here, rather than later
    // on a null stopModel.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("stopModel")) {
      throw new IllegalStateException("required argument stopModel is not set");
    }
    f.stopModel = (StopModel) args.getParcelable("stopModel");
  }

  @NonNull
  public StopOpenFragment build() {
    StopOpenFragment fragment = new StopOpenFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
