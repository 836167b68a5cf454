/*
 * Traffic informer data with a TTL, a level, an upper-case status and a description.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public interface TrafficInformerData extends InformerData, TtlProvider {

    int getLevel();

    String getStatus();

    String getDescription();
}
