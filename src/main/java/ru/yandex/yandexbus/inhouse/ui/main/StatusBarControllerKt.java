package ru.yandex.yandexbus.inhouse.ui.main;

import android.os.Build;

/**
 * Holds the platform level check, computed once when the class loads.
 */
public final class StatusBarControllerKt {
    private static final boolean lollipopOrLater;
    
    static {
        // The SDK level cannot change while the process runs, so caching it is valid.
        lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    
    public static final boolean isLollipopOrLater() {
        return lollipopOrLater;
    }
}
