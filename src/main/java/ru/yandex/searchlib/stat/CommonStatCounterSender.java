/*
 * Concrete StatCounterSender that uses the base counter behaviour unchanged.
 */
package ru.yandex.searchlib.stat;

import android.content.Context;

public final class CommonStatCounterSender extends BaseStatCounterSender {
    public CommonStatCounterSender(Context context) {
        super(context);
    }
}
