/*
 * Packs the card's required arguments into a Bundle and later copies them back onto a
 * TransportCardFragment's fields. It throws IllegalStateException at once when the bundle or a
 * required key is missing.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.Screen;
import ru.yandex.yandexbus.inhouse.utils.analytics.M;

public final class TransportCardFragmentBuilder {
  /**
   * Package-private so newInstance can add the optional screen entry before giving the bundle to
   * the fragment.
   */
  final Bundle mArguments = new Bundle();

  public TransportCardFragmentBuilder(M.MapShowTransportCardSource showSource, M.MapOpenTransportViewSource source, TransportModel transportModel) {
    mArguments.putSerializable("showSource", showSource);
    mArguments.putSerializable("source", source);
    mArguments.putParcelable("transportModel", transportModel);
  }

  public static final void injectArguments(TransportCardFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("showSource")) {
      throw new IllegalStateException("required argument showSource is not set");
    }
    // containsKey is true even for a key stored with null, so the field can still end up null. The
    // module's provide factories catch that with checkNotNull.
    target.showSource = (M.MapShowTransportCardSource) args.getSerializable("showSource");
    if (!args.containsKey("transportModel")) {
      throw new IllegalStateException("required argument transportModel is not set");
    }
    // TransportModel is stored as a Parcelable, not a Serializable, so it is read with
    // getParcelable.
    target.transportModel = (TransportModel) args.getParcelable("transportModel");
    // screen is optional. When it is absent, target.screen keeps its current value.
    if (args != null && args.containsKey("screen")) {
      target.screen = (Screen) args.getSerializable("screen");
    }
    if (!args.containsKey("source")) {
      throw new IllegalStateException("required argument source is not set");
    }
    target.viewSource = (M.MapOpenTransportViewSource) args.getSerializable("source");
  }

}
