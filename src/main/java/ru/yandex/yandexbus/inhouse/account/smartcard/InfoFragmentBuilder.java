/*
 * Packs two resource ids into an argument Bundle and attaches it to a new InfoFragment. inject
 * reads them back into the fragment's fields and throws IllegalStateException when the bundle or
 * either required key is missing.
 */
package ru.yandex.yandexbus.inhouse.account.smartcard;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class InfoFragmentBuilder  {
  private final Bundle args;

  /**
   * The parameter order is descriptionRes, then imageRes. Callers such as RefillActivity pass the
   * string id first and the drawable id second. The keys must match the ones inject reads.
   */
  public InfoFragmentBuilder(int descriptionRes, int imageRes) {
    args = new Bundle();
    args.putInt("descriptionRes", descriptionRes);
    args.putInt("imageRes", imageRes);
  }

  @NonNull
  public static InfoFragment create(int descriptionRes, int imageRes) {
    return new InfoFragmentBuilder(descriptionRes, imageRes).build();
  }

  public static final void inject(@NonNull InfoFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null)  {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
      if (!args.containsKey("imageRes")) {
        throw new IllegalStateException("required argument imageRes is not set");
      }
      fragment.imageRes = args.getInt("imageRes");
      if (args != null) {
        // The screen argument is optional. It is copied only when the key is present; otherwise
        // the fragment's field is left untouched.
        if (args.containsKey("screen")) {
          fragment.screen = (Screen) args.getSerializable("screen");
        }
      }
      if (!args.containsKey("descriptionRes")) {
        throw new IllegalStateException("required argument descriptionRes is not set");
      }
      fragment.descriptionRes = args.getInt("descriptionRes");
  }

  @NonNull
  public InfoFragment build() {
    InfoFragment fragment = new InfoFragment();
    // The Bundle becomes the fragment's arguments, which is how the ids survive fragment
    // recreation.
    fragment.setArguments(args);
    return fragment;
  }
}
