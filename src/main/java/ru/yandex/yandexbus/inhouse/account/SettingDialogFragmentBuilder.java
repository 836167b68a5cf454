/*
 * Creates a SettingDialogFragment with a request code and a setting entry in its arguments, and
 * later copies both back into the fragment, rejecting any fragment that lacks either.
 */
package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry;

public final class SettingDialogFragmentBuilder {
  private final Bundle args;

  /**
   * Private, so newInstance is the only way in; putInt unboxes requestCode, which therefore must
   * not be null.
   */
  private SettingDialogFragmentBuilder(Integer requestCode, SettingEntry setting) {
    args = new Bundle();
    args.putInt("requestCode", requestCode);
    args.putSerializable("setting", setting);
  }

  public static SettingDialogFragment newInstance(Integer requestCode, SettingEntry setting) {
    SettingDialogFragmentBuilder builder = new SettingDialogFragmentBuilder(requestCode, setting);
    SettingDialogFragment fragment = new SettingDialogFragment();
    fragment.setArguments(builder.args);
    return fragment;
  }

  public static final void injectArguments(SettingDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments or a missing key throws IllegalStateException, so after a successful call
    // both fields are set.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("requestCode")) {
      throw new IllegalStateException("required argument requestCode is not set");
    }
    fragment.requestCode = args.getInt("requestCode");

    if (!args.containsKey("setting")) {
      throw new IllegalStateException("required argument setting is not set");
    }
    fragment.setting = (SettingEntry) args.getSerializable("setting");
  }
}
