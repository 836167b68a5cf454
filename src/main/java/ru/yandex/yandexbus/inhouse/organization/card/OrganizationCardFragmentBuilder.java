/*
 * Puts an OrganizationCardFragmentArgs into a Bundle under "args", attaches that Bundle to a new
 * OrganizationCardFragment, and later copies the values back into the fragment's fields through
 * injectArguments. Writer and reader share the key strings "args" and "screen", so renaming one
 * side breaks the other.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import android.os.Bundle;

import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class OrganizationCardFragmentBuilder {
  /**
   * Filled once in the constructor and handed to every fragment that build creates.
   */
  final Bundle mArguments = new Bundle();


  public OrganizationCardFragmentBuilder(OrganizationCardFragmentArgs args) {
    mArguments.putParcelable("args", args);
  }

  public OrganizationCardFragment build() {
    OrganizationCardFragment fragment = new OrganizationCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks "args". "screen" is
   * optional: this builder never writes it, so target.screen is set only when other code has added
   * that key.
   */
  public static final void injectArguments(OrganizationCardFragment target) {
    Bundle extras = target.getArguments();
    if (extras == null) {
      throw new IllegalStateException("No arguments set. "
          + "Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!extras.containsKey("args")) {
      throw new IllegalStateException("required argument args is not set");
    }
    target.args = (OrganizationCardFragmentArgs) extras.getParcelable("args");
    if (extras != null && extras.containsKey("screen")) {
      target.screen = (Screen) extras.getSerializable("screen");
    }
  }
}
