// Stand-in of AppMetrica (analytics service): the answer to a request for the startup identifiers
// ("yandex_mobile_metrica_uuid", "yandex_mobile_metrica_device_id").
package com.yandex.metrica;

import java.util.Map;

public interface IIdentifierCallback {

    enum Reason {
        UNKNOWN, NETWORK, INVALID_RESPONSE
    }

    void onReceive(Map<String, String> identifiers);

    void onRequestError(Reason reason);
}
