/*
 * Supplies an application id and a UUID. The nested ConstAppIdsProvider returns null for both, and
 * SuggestConfiguration falls back to it when no provider is set.
 */
package com.yandex.suggest;

public interface AppIdsProvider {

    String getAppId();

    String getUuid();

    class ConstAppIdsProvider implements AppIdsProvider {

        private final String appId = null;
        private final String uuid = null;

        @Override
        public final String getAppId() {
            return appId;
        }

        @Override
        public final String getUuid() {
            return uuid;
        }
    }
}
