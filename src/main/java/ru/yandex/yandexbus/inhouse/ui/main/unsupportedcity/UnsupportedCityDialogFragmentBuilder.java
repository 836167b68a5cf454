/*
 * Packs a city name and a request code into a Bundle for UnsupportedCityDialogFragment, and later
 * copies them back into the fragment's fields. newInstance must set the arguments before
 * injectArguments runs, since injectArguments reads them from the fragment and throws if they are
 * absent.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity;

import android.os.Bundle;

public final class UnsupportedCityDialogFragmentBuilder {
  private final Bundle mArguments;

  private UnsupportedCityDialogFragmentBuilder(String cityName, Integer requestCode) {
    mArguments = new Bundle();
    mArguments.putString("cityName", cityName);
    // putInt takes an int, so a null requestCode fails here with a NullPointerException on
    // unboxing.
    mArguments.putInt("requestCode", requestCode);
  }

  public static UnsupportedCityDialogFragment newInstance(String cityName, Integer requestCode) {
    UnsupportedCityDialogFragmentBuilder builder = new UnsupportedCityDialogFragmentBuilder(cityName, requestCode);
    UnsupportedCityDialogFragment fragment = new UnsupportedCityDialogFragment();
    fragment.setArguments(builder.mArguments);
    return fragment;
  }

  public static final void injectArguments(UnsupportedCityDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A null city name still passes this check, because putString stores the key even for a null
    // value. cityName is checked and copied before requestCode, so a bundle missing both reports
    // cityName.
    if (!args.containsKey("cityName")) {
      throw new IllegalStateException("required argument cityName is not set");
    }
    fragment.cityName = args.getString("cityName");
    if (!args.containsKey("requestCode")) {
      throw new IllegalStateException("required argument requestCode is not set");
    }
    fragment.requestCode = args.getInt("requestCode");
  }
}
