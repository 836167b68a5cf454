package com.yandex.datasync;

import android.content.Context;

public final class DatabaseManagerFactory {
    public static void initialize(Context context) {
        // The runtime is initialised (it keeps the context whose files folder holds the databases)
        // before getInstance is called. Its result is discarded here.
        com.yandex.runtime.Runtime.init(context);
        com.yandex.runtime.Runtime.loadLibrary(context, "com.yandex.datasync");
        getInstance();
    }

    public static DatabaseManager getInstance() { return com.yandex.datasync.standin.LocalDatabaseManager.getInstance(); }

    public static String getVersion() { return SourcesVersion.get(); }
}
