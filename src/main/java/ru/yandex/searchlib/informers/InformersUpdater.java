/*
 * Controls the life cycle of informer updates: start begins periodic updating, stop pauses it and
 * refresh forces a fetch. getInformersData and the update listeners hand the latest data on.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.UpdateListener;

/**
 * Keeps the data of the informers that the consumers show up to date.
 */
public interface InformersUpdater {

    /**
     * Starts the updates: now, and again when the data gets old.
     */
    void start(@NonNull Context context);

    /**
     * Stops the updates until the next {@link #start} or {@link #refresh}.
     */
    void stop();

    /**
     * Makes the kept data ready to be read before a rendering.
     */
    void prepare(@NonNull Context context);

    /**
     * Asks the servers for all the informers now.
     */
    void refresh();

    @NonNull
    Map<String, InformerData> getInformersData();

    @NonNull
    TrendChecker getTrendChecker();

    /**
     * Listeners are told when new data has come, so they can call getInformersData again.
     */
    void addUpdateListener(@NonNull UpdateListener listener);
}
