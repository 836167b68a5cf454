/*
 * Immutable per-package record that combines a display label, PackageInfo details, whether the
 * package is the authenticator for its account type, and the authlib version found for it.
 */
package com.yandex.auth.state;

import android.content.pm.PackageInfo;

public class ApplicationInfo {
    public final String label;
    public final String packageName;
    public final String versionName;
    public final int versionCode;
    public final String sourceDir;
    public final boolean isMaster;
    /**
     * Holds AUTH_LIB_UNKNOWN_VERSION (-1) when no provider reported a version.
     */
    public final float authlibVersion;
    /**
     * Never null here, because AuthlibVersion.getExceptions always wraps its list, though the
     * wrapped list itself may be null.
     */
    public final AuthlibVersionExceptionsHolder exceptions;
    public final String accountType;

    public ApplicationInfo(String label, PackageInfo packageInfo, boolean isMaster,
                           AuthlibVersion version, String accountType) {
        this.label = label;
        this.packageName = packageInfo.packageName;
        this.versionName = packageInfo.versionName;
        this.versionCode = packageInfo.versionCode;
        this.sourceDir = packageInfo.applicationInfo.sourceDir;
        this.isMaster = isMaster;
        this.authlibVersion = version.getVersion();
        this.exceptions = version.getExceptions();
        this.accountType = accountType;
    }

    /**
     * Copies each field; the exceptions holder is shared with the source rather than duplicated.
     */
    public ApplicationInfo(ApplicationInfo info) {
        this.label = info.label;
        this.packageName = info.packageName;
        this.versionName = info.versionName;
        this.versionCode = info.versionCode;
        this.sourceDir = info.sourceDir;
        this.authlibVersion = info.authlibVersion;
        this.exceptions = info.exceptions;
        this.isMaster = info.isMaster;
        this.accountType = info.accountType;
    }
}
