/*
 * Each register on a context needs a matching unregister on that same context.
 */
package ru.yandex.yandexbus.inhouse.receiver;

import android.content.Context;

/**
 * What the on-map address picker keeps registered with its activity while it lives: it tells the
 * picker when the address under the map is to be looked up again.
 */
public interface AddressReceiver {

    void register(Context context);

    void unregister(Context context);
}
