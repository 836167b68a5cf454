/*
 * Wraps other informer settings with a check that this application's bar is on and is the one the
 * clid manager names active; expansion of a single informer is passed through unchanged.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;

/**
 * The informers that the bar of this application needs: none while the bar is off or another
 * application shows it, else those of its settings.
 */
public class BarInformersConsumerSettings implements InformersSettings {
    @NonNull
    private final NotificationPreferences notificationPreferences;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final String packageName;
    @NonNull
    private final InformersSettings settings;

    public BarInformersConsumerSettings(@NonNull final NotificationPreferences notificationPreferences,
                                        @NonNull final ClidManager clidManager,
                                        @NonNull final String packageName,
                                        @NonNull final InformersSettings settings) {
        this.notificationPreferences = notificationPreferences;
        this.clidManager = clidManager;
        this.packageName = packageName;
        this.settings = settings;
    }

    /**
     * Checked on every call, so turning the bar off or another application taking it over disables
     * every informer at once; the package check runs only when notifications are enabled.
     */
    private boolean isBarShown() {
        try {
            return notificationPreferences.isNotificationEnabled()
                    && packageName.equals(clidManager.getActiveApplication());
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public boolean isInformerEnabled(@NonNull final String informerId) {
        return isBarShown() && settings.isInformerEnabled(informerId);
    }

    @Override
    public boolean canExpandSingleInformer() {
        return settings.canExpandSingleInformer();
    }
}
