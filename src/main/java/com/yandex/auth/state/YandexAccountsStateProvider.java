/*
 * Inspects installed packages and the AccountManager to report the applications and accounts of
 * three account types. getYandexAccountsApplications finds packages that have an activity for
 * ADD_YANDEX_ACCOUNT_ACTION and request the type's read-credentials permission. It marks the
 * package registered as that type's authenticator as master, asks each package's
 * credentials-protected content provider for its authlib version, and sorts the results by that
 * version. getYandexAccounts lists accounts of one type or of all three; for applications, only
 * the prod and debug types are accepted.
 */
package com.yandex.auth.state;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class YandexAccountsStateProvider {
    /**
     * Sentinel set by AuthlibVersion when no provider answered; it sorts after any positive
     * version.
     */
    public static final float AUTH_LIB_UNKNOWN_VERSION = -1;

    private static final String TAG = YandexAccountsStateProvider.class.getSimpleName();

    private static final String ADD_YANDEX_ACCOUNT_ACTION = "com.yandex.intent.ADD_ACCOUNT";

    public static final String OLD_ACCOUNT = "com.yandex";
    public static final String YANDEX_ACCOUNT = "com.yandex.passport";
    public static final String DEBUG_ACCOUNT = "com.yandex.passport.debug";

    private static final String READ_CREDENTIALS = "com.yandex.permission.READ_CREDENTIALS";
    private static final String READ_CREDENTIALS_DEBUG = "com.yandex.permission.READ_CREDENTIALS_DEBUG";

    /**
     * Fixed order of prod, debug, old, which is also the order in which accounts appear in the
     * combined list.
     */
    private static final List<String> sAccountTypes =
            Collections.unmodifiableList(Arrays.asList(YANDEX_ACCOUNT, DEBUG_ACCOUNT, OLD_ACCOUNT));

    /**
     * Source-only marker with no constraint of its own; it documents parameters meant to hold
     * READ_CREDENTIALS or READ_CREDENTIALS_DEBUG.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReadCredentials {}

    /**
     * Source-only marker for parameters meant to hold one of the three account type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType {}

    /**
     * Returns all applications in the system which uses yandex accounts with specified account type
     */
    @NonNull
    public List<ApplicationInfo> getYandexAccountsApplications(@NonNull Context context, @AccountType String accountType) {
        List<PackageInfo> yandexApps = getAmPackagesByAccountType(context, accountType);
        // Null when no authenticator of this type is registered; in that case no app is marked
        // master.
        String yandexMasterPackage = getYandexMasterPackage(context, accountType);
        PackageManager packageManager = context.getPackageManager();

        List<ApplicationInfo> applications = new ArrayList<>();
        for (PackageInfo appInfo: yandexApps) {
            boolean isYandexMaster = appInfo.packageName.equals(yandexMasterPackage);
            String label = packageManager.getApplicationLabel(appInfo.applicationInfo).toString();
            AuthlibVersion version = getAuthlibVersion(context, appInfo);
            applications.add(new ApplicationInfo(label, appInfo, isYandexMaster, version, accountType));
        }

        // Highest authlib version comes first: versions 7.5, -1 and 6.0 sort as 7.5, 6.0, -1.
        // Collections.sort is stable, so equal versions keep their query order, and the null
        // branches never fire because the list holds no nulls.
        Collections.sort(applications, new Comparator<ApplicationInfo>() {
            @Override
            public int compare(ApplicationInfo lhs, ApplicationInfo rhs) {
                if (lhs == null && rhs == null) {
                    return 0;
                } else if (lhs == null) {
                    return 1;
                } else if (rhs == null) {
                    return -1;
                } else {
                    return Float.compare(rhs.authlibVersion, lhs.authlibVersion);
                }
            }
        });

        return applications;
    }

    /**
     * Return list of yandex account in the system
     */
    @NonNull
    public List<AccountInfo> getYandexAccounts(@NonNull Context context) {
        List<AccountInfo> accounts = new ArrayList<>();
        for (@AccountType String accountType : sAccountTypes) {
            accounts.addAll(getYandexAccounts(context, accountType));
        }
        return accounts;
    }

    /**
     * Return list of yandex account in the system with specified type
     */
    @NonNull
    public List<AccountInfo> getYandexAccounts(@NonNull Context context, @AccountType String accountType) {
        List<AccountInfo> accountInfos = new ArrayList<>();
        // Returns an empty array, not null, when no account of the type exists, which gives an
        // empty list.
        Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        for (int i = 0; i < accounts.length; i++) {
            accountInfos.add(new AccountInfo(accounts[i]));
        }
        return accountInfos;
    }

    /**
     * Maps the account type to the permission an app must request. Any other type, including
     * OLD_ACCOUNT, throws IllegalArgumentException, and a null type throws NullPointerException
     * from the string switch.
     */
    public List<PackageInfo> getAmPackagesByAccountType(Context context, @AccountType String accountType) {
        List<PackageInfo> packages;
        switch (accountType) {
            case YANDEX_ACCOUNT:
                packages = getAmPackagesByPermissions(context, READ_CREDENTIALS);
                break;
            case DEBUG_ACCOUNT:
                packages = getAmPackagesByPermissions(context, READ_CREDENTIALS_DEBUG);
                break;
            default:
                throw new IllegalArgumentException("can't find packages for provided account type");
        }
        return packages;
    }

    private List<PackageInfo> getAmPackagesByPermissions(Context context, @ReadCredentials String readCredentialsPermission) {
        Intent intent = new Intent(ADD_YANDEX_ACCOUNT_ACTION, null);

        PackageManager packageManager = context.getPackageManager();

        // Returns one entry per matching activity, so a package with two such activities is added
        // twice.
        List<ResolveInfo> yandexApps = packageManager.queryIntentActivities(intent, 0);

        List<PackageInfo> packages = new ArrayList<>();
        for (ResolveInfo yandexApp : yandexApps) {
            android.content.pm.ApplicationInfo applicationInfo = yandexApp.activityInfo.applicationInfo;
            try {
                // Without GET_PERMISSIONS no package would pass the filter below, and without
                // GET_PROVIDERS every version from getAuthlibVersion would be unknown.
                PackageInfo packageInfo = packageManager.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
                // A null permission disables filtering; both callers here pass a constant.
                if (readCredentialsPermission == null) {
                    packages.add(packageInfo);
                } else {
                    String[] permissions = packageInfo.requestedPermissions;
                    // packages that request no permissions have a null array here
                    if (permissions != null) {
                        for (String permission : permissions) {
                            if (readCredentialsPermission.equals(permission)) {
                                packages.add(packageInfo);
                                break;
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed between the query and this lookup is skipped.
                Log.e(TAG, "package name not found", e);
            }
        }
        return packages;
    }

    @NonNull
    private AuthlibVersion getAuthlibVersion(@NonNull Context context, @NonNull PackageInfo appInfo) {
        List<Exception> exceptions = new ArrayList<>();
        // packages that declare no providers have a null array here
        if (appInfo.providers != null) {
            for (ProviderInfo providerInfo : appInfo.providers) {
                if (isAmProvider(providerInfo)) {
                    try {
                        Uri libUri = Uri.parse("content://" + providerInfo.authority + "/lib");
                        Cursor cursor = context.getContentResolver().query(libUri, null, null, null, null);
                        cursor.moveToNext();
                        float version = cursor.getFloat(0);
                        cursor.close();
                        return new AuthlibVersion(version);
                    } catch (Exception e) {
                        Log.d(TAG, "Can't access content provider", e);
                        exceptions.add(e);
                    }
                }
            }
        }
        return new AuthlibVersion(exceptions);
    }

    /**
     * Returns the package of the first registered authenticator whose type equals accountType, or
     * null if there is none.
     */
    private String getYandexMasterPackage(Context context, @AccountType String accountType) {
        AccountManager accountManager = AccountManager.get(context);
        for (AuthenticatorDescription authenticatorDescription : accountManager.getAuthenticatorTypes()) {
            if (accountType.equals(authenticatorDescription.type)) {
                return authenticatorDescription.packageName;
            }
        }
        return null;
    }

    /**
     * Prefix match on readPermission, so a provider guarded by READ_CREDENTIALS, by
     * READ_CREDENTIALS_DEBUG or by any longer name starting with them qualifies; unprotected
     * providers never do.
     */
    private boolean isAmProvider(@NonNull ProviderInfo providerInfo) {
        if (providerInfo.readPermission != null) {
            return providerInfo.readPermission.startsWith(READ_CREDENTIALS) ||
                    providerInfo.readPermission.startsWith(READ_CREDENTIALS_DEBUG);
        }
        return false;
    }
}
