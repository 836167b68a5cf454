/*
 * Builds a SearchListFragment whose Bundle carries the required "args" entry, and restores that
 * entry into the fragment with injectArguments, which must read the same keys the builder wrote.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

/**
 * Builder for the {@link SearchListFragment}.
 */
public final class SearchListFragmentBuilder {
  final android.os.Bundle mArguments = new android.os.Bundle();

  public SearchListFragmentBuilder(SearchListArgs args) {
    mArguments.putParcelable("args", args);
  }

  public SearchListFragment build() {
    SearchListFragment fragment = new SearchListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the fields defined in the builder.
   */
  public static final void injectArguments(SearchListFragment target) {
    // Throws IllegalStateException if the fragment has no arguments or lacks "args". screen is
    // assigned only when the Bundle contains that key; this builder has no setter for it, so
    // otherwise the field keeps its prior value.
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!((args.containsKey("args")))) {
      throw new IllegalStateException("required argument args is not set");
    }
    target.args = (SearchListArgs) args.getParcelable("args");
    if(args != null) {
      if (args.containsKey("screen")) {
        target.screen = (Screen) args.getSerializable("screen");
      }
    }
  }

}
