package ru.yandex.common.clid;

import java.util.List;

/**
 * Source of the clids that a {@link ClidManagerBehavior} works with.
 */
public interface ClidProvider {

    /**
     * @return every clid known on the device, of this application and of the others
     */
    List<ClidItem> getClidItems() throws InterruptedException;
}
