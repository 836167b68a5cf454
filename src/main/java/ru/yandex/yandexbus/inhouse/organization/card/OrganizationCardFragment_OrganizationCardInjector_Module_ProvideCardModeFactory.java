/*
 * Dagger factory that works out the OrganizationCardMode from the Screen reported by the
 * organization card injector module. Each get reads the module's screen again and maps it to a
 * mode.
 */
package ru.yandex.yandexbus.inhouse.organization.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment.OrganizationCardInjector.Module;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory implements Factory<OrganizationCardMode> {
  private final Module module;

  private OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory(Module module) {
    this.module = module;
  }

  @Override
  public OrganizationCardMode get() {
    Screen screen = module.getScreen();
    OrganizationCardMode mode;
    // A null screen makes this switch throw NullPointerException before any case is checked.
    switch (screen) {
      // Only two screens are accepted: CARD_ORGANIZATION gives REGULAR, and
      // CARD_SEARCH_RESULT_ORGANIZATION gives SEARCH.
      case CARD_ORGANIZATION:
        mode = OrganizationCardMode.REGULAR;
        break;
      case CARD_SEARCH_RESULT_ORGANIZATION:
        mode = OrganizationCardMode.SEARCH;
        break;
      // Any other screen is a setup error, and the message lists the screens
      // OrganizationCardFragment supports.
      default:
        throw new IllegalStateException("Screen must be one of " + OrganizationCardFragment.getSupportedScreens());
    }
    // Every path that reaches this line has set mode to an enum constant, so this check cannot
    // fail here.
    return Preconditions.checkNotNull(mode, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory create(Module module) {
    return new OrganizationCardFragment_OrganizationCardInjector_Module_ProvideCardModeFactory(module);
  }
}
