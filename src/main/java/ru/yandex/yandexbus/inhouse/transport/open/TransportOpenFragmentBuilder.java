/*
 * Builds TransportOpenFragment with its TransportModel stored as a parcelable under
 * "transportModel", and reads it back into the fragment's field. build hands over the builder's
 * own Bundle, so calling build twice gives both fragments the same Bundle instance.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;

public final class TransportOpenFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TransportOpenFragmentBuilder(@NonNull TransportModel transportModel) {
    mArguments.putParcelable("transportModel", transportModel);
  }

  /**
   * Throws IllegalStateException when arguments are absent or lack the key. A key present with a
   * null value still sets the field to null.
   */
  public static final void injectArguments(@NonNull TransportOpenFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("transportModel")) {
      throw new IllegalStateException("required argument transportModel is not set");
    }
    fragment.transportModel = (TransportModel) args.getParcelable("transportModel");
  }

  @NonNull
  public TransportOpenFragment build() {
    TransportOpenFragment fragment = new TransportOpenFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
