/*
 * Holds per-package state for one client package. The context, package name and uid are fixed at
 * construction. The public configuration can be replaced, the internal configuration stays null
 * until it is set, and a kill flag can be raised.
 */
package com.yandex.promolib.service;

import android.content.Context;

import com.yandex.promolib.YPLConfiguration;

public class BoundItem {
    private static final String TAG = BoundItem.class.getSimpleName();
    private final Context mBaseContext;
    private final String mPkgName;
    private final int mUID;
    /**
     * Set once by kill() and never cleared, so a killed item stays killed.
     */
    private boolean mIsKilled;

    private YPLConfiguration mConfig;
    private InternalConfig mInternalConfig;

    public BoundItem(Context baseContext, String pkgName, int uid) {
        mBaseContext = baseContext;
        mPkgName = pkgName;
        mUID = uid;
        mIsKilled = false;

        mConfig = new YPLConfiguration();
    }

    public Context getBaseContext() {
        return mBaseContext;
    }

    public YPLConfiguration getConfig() {
        return mConfig;
    }

    public InternalConfig getInternalConfig() {
        return mInternalConfig;
    }

    public String getPackageName() {
        return mPkgName;
    }

    public int getUID() {
        return mUID;
    }

    public boolean isKilled() {
        return mIsKilled;
    }

    public void kill() {
        mIsKilled = true;
    }

    public void setConfig(YPLConfiguration config) {
        mConfig = config;
        // Runs only when Java assertions are enabled, and checks that the new config belongs to
        // the package this item was created for.
        assert config.getPkg().equals(mPkgName);
    }

    public void setInternalConfig(InternalConfig config) {
        mInternalConfig = config;
    }
}
