/*
 * Stands in when the Metrica SDK is unavailable: every reporting, session and listener call does
 * nothing. It still supplies stable identifiers. initialize reads a uuid and device id from the
 * app's shared preferences and, if either is missing or empty, generates both anew from random
 * UUIDs with a fixed prefix and saves them. Later launches therefore return the same values, and
 * getUuid and getDeviceId return null until initialize has run.
 */
package com.yandex.common.metrica;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.util.Logger;

import java.util.UUID;

public class NoMetricaImpl implements IMetricaCommon {
    private static final Logger logger = Logger.create("MetricaImpl");

    private String uuid;

    private String deviceId;

    @Override
    public void setPrefix(final String prefix) {
        // NOP - nothing to do
    }

    @Override
    public void pauseSession(Context context) {
        // NOP - nothing to do
    }

    @Override
    public void resumeSession(Context context) {
        // NOP - nothing to do
    }

    @Override
    public void reportEvent(final String event) {
        // NOP - nothing to do
    }

    @Override
    public void reportEventValue(String event, String name, Object value) {
        // NOP - nothing to do
    }

    @Override
    public void reportError(String text, Throwable error) {
        // NOP - nothing to do
    }

    @Override
    public void reportEventJson(String event, String json) {
        // NOP - nothing to do
    }

    @Override
    public void requestUuid(Context context) {
        // NOP - nothing to do
    }

    /**
     * Returns immediately, since identifiers are produced synchronously in initialize.
     */
    @Override
    public void waitUuid() {
        // NOP - nothing to do
    }

    @Override
    public void addUuidListener(IUuidListener l) {
        // NOP - nothing to do
    }

    @Override
    public void removeUuidListener(IUuidListener l) {
        // NOP - nothing to do
    }

    @Override
    public UuidErrorReason getUuidErrorReason() {
        // Null means no error, which holds because there is never a pending request.
        return null;
    }

    @Override
    public void initialize(Context context) {
        // Mode 0 is private mode, so only this app can read the stored identifiers.
        final SharedPreferences prefs = context.getSharedPreferences(CommonAppState.getPrefsName(), 0);
        uuid = prefs.getString("metrica_uuid", null);
        deviceId = prefs.getString("metrica_deviceId", null);
        // Both values are regenerated together, so a lone surviving value is replaced and the pair
        // stays consistent.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(uuid)) {
            logger.debug("Generating fake deviceid and uuid");
            deviceId = "zenkit_" + UUID.randomUUID().toString();
            uuid = "zenkit_" + UUID.randomUUID().toString();
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("metrica_uuid", uuid);
            ed.putString("metrica_deviceId", deviceId);
            // apply writes in the background; the fields already hold the new values, so getters
            // see them at once.
            ed.apply();
        }
        logger.debug("uuid: %s", uuid);
        logger.debug("deviceid: %s", deviceId);
    }

    @Override
    public String getUuid(Context context) {
        return uuid;
    }

    @Override
    public String getDeviceId(Context context) {
        return deviceId;
    }
}
