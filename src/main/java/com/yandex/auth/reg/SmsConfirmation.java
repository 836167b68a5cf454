/*
 * Wraps a YandexSmsReceiver so it is registered at most once and can be unregistered safely. Each
 * received code is stored in preferences before being forwarded to the wrapped listener.
 */
package com.yandex.auth.reg;

import android.content.Context;

import com.yandex.auth.AmHelper;

/**
 * Listens for the confirmation SMS while the phone registration is shown: the code is kept, and
 * handed to the listener that fills it in.
 */
class SmsConfirmation implements YandexSmsReceiver.SmsCodeListener {
    private final YandexSmsReceiver.SmsCodeListener listener;
    /**
     * Non-null only between start and stop. It guards against registering twice or unregistering a
     * receiver that was never registered.
     */
    private YandexSmsReceiver receiver;

    SmsConfirmation(YandexSmsReceiver.SmsCodeListener listener) {
        this.listener = listener;
    }

    void start(Context context) {
        if (receiver == null) {
            receiver = new YandexSmsReceiver(this);
            context.registerReceiver(receiver, YandexSmsReceiver.createFilter());
        }
    }

    void stop(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onCodeReceived(String code) {
        // The code is stored before it is forwarded, so a view created later can restore it from
        // preferences.
        CellProviderUtil.putConfirmation(AmHelper.getPreferences(), code);
        listener.onCodeReceived(code);
    }
}
