/*
 * Declares a single callback for reporting an application launch with its kind, source and intent.
 */
package ru.yandex.searchlib.stat;

public interface ApplicationLaunchStat {
    void reportLaunch(String kind,
                      String application,
                      String source,
                      String intentAction,
                      String intentData);
}
