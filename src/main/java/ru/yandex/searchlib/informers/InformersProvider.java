/*
 * Lets the host application add its own informers; getInformersInfo reports which informer ids
 * that source supplies, as a collection that is never null.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * A source of side informers that the host application plugs in beside the library's own ones.
 */
public interface InformersProvider {

    @NonNull
    InformersInfo getInformersInfo();

    interface InformersInfo {
        /**
         * @return the ids of the informers that the provider gives
         */
        @NonNull
        Collection<String> getTypes();
    }
}
