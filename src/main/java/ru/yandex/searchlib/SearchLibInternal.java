package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersUpdater;

/**
 * Exposes the concrete updater field; the cast fails unless the impl is a SearchLibImpl.
 */
public class SearchLibInternal extends SearchLibInternalCommon {

    public static InformersUpdater getInformersUpdater2() {
        return ((SearchLibImpl) SearchLibInternalCommon.getImpl()).informersUpdater;
    }

}
