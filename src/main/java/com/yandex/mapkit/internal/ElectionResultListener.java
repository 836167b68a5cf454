/*
 * Callbacks for gaining and losing master status, plus a validity check.
 */
package com.yandex.mapkit.internal;

public interface ElectionResultListener {
    void onObtainMasterStatus();
    void onLoseMasterStatus();
    boolean isValid();
}
