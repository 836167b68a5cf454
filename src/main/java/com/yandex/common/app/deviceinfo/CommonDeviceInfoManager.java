/*
 * Implements IDeviceInfoManager with nothing to do: sendDeviceInfo does nothing and
 * isDeviceInfoSent always returns true, so code that waits for the device info is never held back.
 */
package com.yandex.common.app.deviceinfo;

import android.content.Context;

import com.yandex.common.util.UniNotifier;

/**
 * The device info manager of the SDK parts here. They configure no device-info server, so there
 * is nothing to send and nothing to wait for: the info counts as sent.
 */
public class CommonDeviceInfoManager implements IDeviceInfoManager {
    private final Context context;
    private final UniNotifier<Listener> listeners = new UniNotifier<>();

    public CommonDeviceInfoManager(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // context the caller passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addListener(listener);
    }

    @Override
    public boolean isDeviceInfoSent() {
        return true;
    }

    @Override
    public void sendDeviceInfo() {
    }
}
