/*
 * Holds the preferences and app properties that decide and record whether the intro is due, plus
 * the observable flag for whether it is showing.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.content.SharedPreferences;

import ru.yandex.yandexbus.inhouse.common.util.BehaviorSubjectProperty;
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties;

public class IntroSettings {

    final ApplicationProperties appProperties;
    public final SharedPreferences preferences;

    public boolean introShown;
    public final BehaviorSubjectProperty<Boolean> showingProperty = new IntroShowingProperty();


    public IntroSettings(SharedPreferences preferences, ApplicationProperties appProperties) {
        introShown = false;

        this.preferences = preferences;
        this.appProperties = appProperties;
    }


    /**
     * Due when no version was stored (default 0) or the stored one is below 500: 0 and 499 give
     * true, 500 gives false. introShown is not read here.
     */
    public final boolean shouldShowIntro() {
        final int lastShownVersion = preferences.getInt("last_app_version_then_intro_was_shown", 0);
        return lastShownVersion == 0
                || lastShownVersion < 500;
    }
}
