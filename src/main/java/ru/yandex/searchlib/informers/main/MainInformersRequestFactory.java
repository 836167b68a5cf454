/*
 * Declares how a request for main informers is built from a JSON adapter and the informer types to
 * ask for, on top of the informers configuration it extends.
 */
package ru.yandex.searchlib.informers.main;

import com.yandex.searchlib.network2.Request;

import java.util.Collection;

import ru.yandex.searchlib.informers.InformersConfig;
import ru.yandex.searchlib.json.JsonAdapter;

public interface MainInformersRequestFactory extends InformersConfig {
    Request<MainInformersResponse> createRequest(JsonAdapter<MainInformersResponse> adapter,
                                                 Collection<String> informerTypes);
}
