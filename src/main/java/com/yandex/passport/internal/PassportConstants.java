/*
 * Holds two process-wide mutable settings: the package name, which MasterAccountImpl uses as its
 * Android account type, and the read-credentials permission name. Each has a default that a
 * package-private setter can replace.
 */
package com.yandex.passport.internal;

public interface PassportConstants {

    final class PackageName {

        private static String packageName = "com.yandex.passport";

        static void setPackageName(String name) {
            packageName = name;
        }

        public static String getPackageName() {
            return packageName;
        }
    }

    final class PermissionName {

        private static String permission = "com.yandex.permission.READ_CREDENTIALS";

        static void setPermission(String name) {
            permission = name;
        }

        public static String getPermission() {
            return permission;
        }
    }
}
