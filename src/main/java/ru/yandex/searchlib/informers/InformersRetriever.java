package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

/**
 * Gets the data of some informers from their server and keeps it.
 */
public interface InformersRetriever {

    /**
     * @return the ids of the informers that it gives now
     */
    @NonNull
    Set<String> getIds();

    /**
     * @return the data that it has, by informer id, without asking the server
     */
    @NonNull
    Map<String, InformerData> getInformers();

    /**
     * Asks the server when the data is older than it may be, or always when forced.
     *
     * @return whether new data came
     */
    boolean update(boolean force);

    /**
     * @return when the data should be asked for again, in the time of its {@link TimeMachine}
     */
    long getNextUpdateTime();
}
