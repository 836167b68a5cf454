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

    /**
     * From Lollipop on, the activity lays its content out under the status bar, whose colour
     * StatusBarController sets; views that must stay clear of the bar add its height.
     */
    public static boolean drawsBehindStatusBar() {
        return lollipopOrLater;
    }
}
