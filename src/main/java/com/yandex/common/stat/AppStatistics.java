/*
 * Supplies the shared IAppStat that ConnectionLog reports to: getInstance lazily creates it under
 * the class lock, as an implementation whose logRequest ignores every call, and then returns that
 * same object.
 */
package com.yandex.common.stat;

public class AppStatistics {

    private static IAppStat instance;

    public static synchronized IAppStat getInstance() {
        if (instance == null) {
            instance = createNoOpStat();
        }
        return instance;
    }

    private static IAppStat createNoOpStat() {
        return new IAppStat() {

            @Override
            public void logRequest(String requestTag, int networkType,
                    int resultCode, long timeNs, int contentSize, int connectionCount) {
                // Do nothing
            }
        };
    }
}
