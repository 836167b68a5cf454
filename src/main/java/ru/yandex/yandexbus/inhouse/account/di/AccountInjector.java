/*
 * Combines the Injector interfaces nested in seven account and promo-code fragments into one type,
 * so a single object implementing it can inject every one of those screens. Adding a screen to
 * this set means extending its nested Injector here as well.
 */
package ru.yandex.yandexbus.inhouse.account.di;

import ru.yandex.yandexbus.inhouse.account.AchievementDetailsFragment;
import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryFragment;
import ru.yandex.yandexbus.inhouse.account.ProfileFragment;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsFragment;
import ru.yandex.yandexbus.inhouse.promocode.list.PromoFragment;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoDetailsFragment;

public interface AccountInjector
        extends AchievementDetailsFragment.Injector,
                AchievementsSummaryFragment.Injector,
                ProfileFragment.Injector,
                SettingDialogFragment.Injector,
                SettingsFragment.Injector,
                PromoFragment.Injector,
                PromoDetailsFragment.Injector
{

}
