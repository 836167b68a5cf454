/*
 * Walks the authenticator services that AmDetector reports, reads each package's version and keeps
 * the best so far.
 */
package com.yandex.auth.sync;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Finds the master account manager: of the packages that serve the account manager's authenticator,
 * the one of the highest version (the com.yandex.auth.VERSION meta-data), this app on a tie.
 */
public class MasterAccountFetcher {
    private final Context context;

    public MasterAccountFetcher(Context context) {
        this.context = context;
    }

    /**
     * Null when no package serves it.
     */
    public String getMaster() {
        PackageManager pm = context.getPackageManager();
        String master = null;
        // Starting at -1 means a package must report more than -1 to win. This app is the
        // exception: it also wins at exactly -1.
        float masterVersion = -1;
        for (ResolveInfo info : AmDetector.queryAuthServices(pm, null)) {
            if (info.serviceInfo == null) {
                continue;
            }
            String pkg = info.serviceInfo.packageName;
            float version = AmDetector.getVersion(pm, pkg);
            // Other ties keep the first package seen. For example, A 2.0, this app 2.0, B 1.5 give
            // this app, while A 2.0 then C 2.0 give A.
            if (version > masterVersion || (version == masterVersion && pkg.equals(context.getPackageName()))) {
                master = pkg;
                masterVersion = version;
            }
        }
        return master;
    }
}
