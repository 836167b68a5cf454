/*
 * Finds the social-login buttons in a root view, hides them all, then shows a subset chosen from
 * the account filter and the orientation. updateButtons fills two lists shared with
 * SocialMoreClickListener: allButtons, holding every button the filter allows, and visibleButtons,
 * holding those shown now. The more button appears only while some allowed button is still hidden.
 * A static map from button id to social configuration lets click handlers tell which network a
 * button stands for.
 */
package com.yandex.passport.internal.ui.social;

import android.content.res.Configuration;
import android.view.View;

import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.SocialConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A set of buttons used for social authentication.
 * In landscape all available buttons are shown; in portrait only some of them are shown together with
 * the {@code more} button, which reveals the rest and is hidden afterwards.
 */
public final class SocialButtonsHolder {

  public final View facebookButton;
  public final View googleButton;
  public final View twitterButton;
  public final View vkButton;
  public final View mailruButton;
  public final View okButton;
  public final View sberbankButton;
  public final View phoneButton;

  final View moreButton;

  private final AccountFilter properties;
  private final boolean forceSocial;
  final List<View> allButtons = new ArrayList<>();
  final List<View> visibleButtons = new ArrayList<>();
  /**
   * May be null when the layout has no scroll container; the more click checks it before posting a
   * scroll.
   */
  View scrollView;

  /**
   * Has no entry for the phone or more buttons, so getSocialConfiguration gets null for them.
   */
  private static final Map<Integer, PassportSocialConfiguration> socialConfigurations = new ArrayMap<>();

  static {
    socialConfigurations.put(R.id.button_social_auth_sberbank, PassportSocialConfiguration.SOCIAL_SBERBANK);
    socialConfigurations.put(R.id.button_social_auth_fb, PassportSocialConfiguration.SOCIAL_FACEBOOK);
    socialConfigurations.put(R.id.button_social_auth_vk, PassportSocialConfiguration.SOCIAL_VKONTAKTE);
    socialConfigurations.put(R.id.button_social_auth_tw, PassportSocialConfiguration.SOCIAL_TWITTER);
    socialConfigurations.put(R.id.button_social_auth_ok, PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI);
    socialConfigurations.put(R.id.button_social_auth_gg, PassportSocialConfiguration.SOCIAL_GOOGLE);
    socialConfigurations.put(R.id.button_social_auth_mr, PassportSocialConfiguration.SOCIAL_MAILRU);
  }

  public SocialButtonsHolder(View root, AccountFilter properties, boolean forceSocial) {
    this.properties = properties;
    this.forceSocial = forceSocial;
    sberbankButton = root.findViewById(R.id.button_social_auth_sberbank);
    vkButton = root.findViewById(R.id.button_social_auth_vk);
    facebookButton = root.findViewById(R.id.button_social_auth_fb);
    googleButton = root.findViewById(R.id.button_social_auth_gg);
    okButton = root.findViewById(R.id.button_social_auth_ok);
    mailruButton = root.findViewById(R.id.button_social_auth_mr);
    twitterButton = root.findViewById(R.id.button_social_auth_tw);
    moreButton = root.findViewById(R.id.button_social_auth_more);
    phoneButton = root.findViewById(R.id.button_social_auth_phone);
    scrollView = root.findViewById(R.id.scroll_social_buttons);

    // Every button starts hidden, and updateButtons then shows only the chosen ones. Only
    // phoneButton may be absent from the layout; the other lookups are used without null checks.
    sberbankButton.setVisibility(View.GONE);
    vkButton.setVisibility(View.GONE);
    facebookButton.setVisibility(View.GONE);
    twitterButton.setVisibility(View.GONE);
    googleButton.setVisibility(View.GONE);
    mailruButton.setVisibility(View.GONE);
    okButton.setVisibility(View.GONE);
    if (phoneButton != null) {
      phoneButton.setVisibility(View.GONE);
    }

    // Orientation is read once here, and the lists are not recomputed afterwards.
    updateButtons(root.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

    moreButton.setOnClickListener(SocialMoreClickListener.create(this));
  }

  private void updateButtons(final boolean isPortrait) {
    // Social buttons are allowed unless the filter excludes them, and forceSocial overrides the
    // exclusion. In portrait only vkButton, facebookButton and googleButton start visible out of
    // these six.
    if (!properties.getExcludeSocial() || forceSocial) {
      allButtons.add(facebookButton);
      allButtons.add(googleButton);
      allButtons.add(twitterButton);

      allButtons.add(vkButton);
      allButtons.add(okButton);
      allButtons.add(mailruButton);

      visibleButtons.add(vkButton);
      visibleButtons.add(facebookButton);
      visibleButtons.add(googleButton);
    }
    if (properties.getIncludePhonish() && phoneButton != null) {
      // phoneButton is added only when the layout has it.
      allButtons.add(phoneButton);
    }
    // sberbankButton joins both lists, so it shows in portrait too and never by itself calls for
    // the more button.
    if (properties.getIncludeSberbank()) {
      visibleButtons.add(sberbankButton);
      allButtons.add(sberbankButton);
    }

    // In landscape every allowed button is shown.
    if (!isPortrait) {
      visibleButtons.clear();
      visibleButtons.addAll(allButtons);
    }

    // E.g. portrait with social allowed and phonish included gives 7 allowed against 3 visible, so
    // more is shown; a filter allowing only sberbank gives 1 against 1, which hides it.
    if (visibleButtons.size() < allButtons.size()) {
      moreButton.setVisibility(View.VISIBLE);
    } else {
      moreButton.setVisibility(View.GONE);
    }

    // Buttons left out of visibleButtons keep the GONE set in the constructor.
    for (final View view : visibleButtons) {
      view.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Covers all seven social buttons, including hidden ones; the phone and more buttons keep their
   * own listeners.
   */
  public void setOnSocialClickListener(View.OnClickListener listener) {
    for (View button : new View[]{sberbankButton, vkButton, facebookButton, googleButton, okButton, mailruButton, twitterButton}) {
      button.setOnClickListener(listener);
    }
  }

  /**
   * The phone button starts a registration by phone number; some layouts have none.
   */
  public void setOnRegistrationClickListener(View.OnClickListener listener) {
    if (phoneButton != null) {
      phoneButton.setOnClickListener(listener);
    }
  }

  /**
   * Looks up by view id; a view without an entry passes null to fromConfiguration.
   */
  public static SocialConfiguration getSocialConfiguration(View button) {
    return SocialConfiguration.fromConfiguration(socialConfigurations.get(button.getId()));
  }
}
