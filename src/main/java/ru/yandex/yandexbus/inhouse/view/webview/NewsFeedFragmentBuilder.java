/*
 * Packs a NewsFeedArgs into a fragment argument bundle, and later unpacks it, along with an
 * optional screen entry, into a NewsFeedFragment.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class NewsFeedFragmentBuilder {
  final Bundle mArguments;

  public NewsFeedFragmentBuilder(NewsFeedArgs args) {
    mArguments = new Bundle();
    mArguments.putParcelable("args", args);
  }

  /** Copies the fragment's argument bundle into its fields. */
  public static final void injectArguments(NewsFeedFragment fragment) {
    // A missing bundle or a missing args key throws IllegalStateException. The screen entry is
    // optional, and the fragment's screen is left unchanged when it is absent.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this "
          + "Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    fragment.args = (NewsFeedArgs) args.getParcelable("args");
    if (args != null && args.containsKey("screen")) {
      fragment.screen = (Screen) args.getSerializable("screen");
    }
  }
}
