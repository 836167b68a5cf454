/*
 * Contract a tab's navigator fulfils: give itself a root screen, report readiness, and save and
 * restore its state. It also holds two value types: Transaction, a screen with its stack position
 * (0 meaning root in TabFragmentNavigator), and BackstackChangeEvent, marking a screen as ADDED or
 * REMOVED.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;

public interface TabNavigator<ScreenType, ScreenArgs> {

    class Transaction<ScreenType> {
        @NonNull
        public final ScreenType screen;
        public final int index;

        public Transaction(@NonNull final ScreenType screenType, final int index) {
            this.screen = screenType;
            this.index = index;
        }
    }

    void ensureRoot();

    void saveState(@NonNull final Bundle outState);

    void restoreState(@NonNull final Bundle savedState);

    boolean isReady();

    class BackstackChangeEvent<ScreenType> {
        public enum Type {
            ADDED, REMOVED
        }

        public final ScreenType screen;
        public final Type type;

        protected BackstackChangeEvent(ScreenType screen, Type type) {
            this.screen = screen;
            this.type = type;
        }
    }
}
