/*
 * Finds installed packages that expose the "com.yandex.accounts.AccountAuthenticator" service,
 * optionally keeps only those signed like a given package, and collects from each package the
 * content providers whose read permission begins with the credentials permission prefix.
 * Single-package lookups go through getCredentialsProviders, whose first match is taken as that
 * package's provider. getAllCredentialsProviders and findProviderByAuthority build on the package
 * scan. Version helpers read a package's manifest meta-data or query a provider's version through
 * a ProviderDatabase. All methods are static and keep no state between calls, and a package that
 * cannot be found yields an empty result, null or 0 instead of an exception.
 */
package com.yandex.auth.sync;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.auth.AmHelper;
import com.yandex.auth.sync.database.ProviderDatabase;
import com.yandex.auth.sync.database.ResolverDatabase;
import com.yandex.auth.util.AccountNameUtil;
import com.yandex.auth.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;

public final class AmDetector
{
    static {
        AmHelper.register(AmDetector.class);
    }

    /**
     * Keeps, in input order, only the packages whose signing certificates match those of
     * expectedSignatureOwner; any other result of checkSignatures, including an unknown package,
     * drops the package.
     */
    private static Collection<String> filterBySignature(PackageManager packageManager,
        String expectedSignatureOwner, Collection<String> packages)
    {
        Collection<String> matched = new ArrayList<String>();
        for (String packageName : packages) {
            if (packageManager.checkSignatures(expectedSignatureOwner, packageName) == PackageManager.SIGNATURE_MATCH) {
                matched.add(packageName);
            }
        }
        return matched;
    }

    @NonNull
    public static Collection<ResolveInfo> queryAuthServices(PackageManager packageManager, String packages) {
        //found services
        Intent intent = new Intent();
        intent.setAction("com.yandex.accounts.AccountAuthenticator");
        // A null package leaves the intent unrestricted, so services from every installed package
        // are returned; GET_DISABLED_COMPONENTS also includes services that are currently
        // disabled.
        intent.setPackage(packages);
        return packageManager.queryIntentServices(intent, PackageManager.GET_DISABLED_COMPONENTS);
    }

    /**
     * Lists the package of each resolved authenticator service and skips entries without service
     * info; a package exposing more than one such service appears once per service. A null
     * signature owner means no filtering.
     */
    private static Collection<String> getAuthPackages(PackageManager packageManager, String filterPackageSignature) {
        Collection<ResolveInfo> resolvedServices = queryAuthServices(packageManager, null);
        Collection<String> packages = new ArrayList<String>();
        for (ResolveInfo service: resolvedServices) {
            if (service != null && service.serviceInfo != null) {
                packages.add(service.serviceInfo.packageName);
            }
        }
        return filterPackageSignature != null ? filterBySignature(packageManager, filterPackageSignature, packages) : packages;
    }

    @Nullable
    public static ProviderInfo getCredentialsProvider(PackageManager packageManager, String amPackage)
    {
        Collection<ProviderInfo> providers = getCredentialsProviders(packageManager, amPackage);
        // Takes the first match in the order getCredentialsProviders returns them, or null when
        // the package has none or is not installed.
        return providers.isEmpty() ? null : providers.iterator().next();
    }

    @NonNull
    public static Collection<ProviderInfo> getCredentialsProviders(PackageManager packageManager, String amPackage)
    {
        Collection<ProviderInfo> out = new ArrayList<ProviderInfo>();
        try {
            // An uninstalled package throws NameNotFoundException, which is caught below so the
            // result is simply empty.
            PackageInfo amPackageInfo = packageManager.getPackageInfo(amPackage, PackageManager.GET_PROVIDERS);
            if (!CollectionUtils2.isEmpty(amPackageInfo.providers)) {
                for (ProviderInfo providerInfo : amPackageInfo.providers) {
                    // A provider qualifies only if its read permission begins with the credentials
                    // permission prefix; providers with no read permission are skipped.
                    boolean matchPermissions = providerInfo != null
                        && providerInfo.readPermission != null
                        && providerInfo.readPermission.startsWith("com.yandex.permission.READ_CREDENTIALS");
                    if (matchPermissions) {
                        out.add(providerInfo);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return out;
    }

    @Nullable
    public static ProviderInfo getOwnCredentialsProvider(Context context)
    {
        return getCredentialsProvider(context.getPackageManager(), context.getPackageName());
    }

    @NonNull
    public static Collection<ProviderInfo> getAllCredentialsProviders(PackageManager packageManager, String packageSignature)
    {
        // With a null packageSignature every authenticator package is used; each contributes at
        // most one provider, and packages without a matching provider are left out.
        Collection<String> packages = getAuthPackages(packageManager, packageSignature);
        Collection<ProviderInfo> out = new ArrayList<ProviderInfo>();
        for (String pack : packages) {
            final ProviderInfo providerInfo = getCredentialsProvider(packageManager, pack);
            if (providerInfo != null) {
                out.add(providerInfo);
            }
        }
        return out;
    }

    @Nullable
    public static ProviderInfo findProviderByAuthority(PackageManager packageManager, String authority) {
        // Scans every authenticator package without a signature check and returns the first
        // provider whose authority equals the given one, or null.
        for (ProviderInfo provider: getAllCredentialsProviders(packageManager, null)) {
            if (provider.authority.equals(authority)) return provider;
        }
        return null;
    }

    public static float getVersion(PackageManager pm, String amPackage)
    {
        // Same as getVersionInfo with useInternal false, so only the "com.yandex.auth.VERSION"
        // float is read.
        return getVersionInfo(pm, amPackage, false);
    }

    public static float getVersionInfo(PackageManager pm, String amPackage, boolean useInternal)
    {
        // Stays 0 when the package is missing, has no meta-data, or carries none of the version
        // keys that apply.
        float version = 0;
        try {
            Bundle metaData = pm.getApplicationInfo(amPackage, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                // The internal pair is used only when requested and the internal version key
                // exists; e.g. INTERNAL_VERSION 7 with INTERNAL_BUILD_NUMBER 12 builds the string
                // "7.12" and the float 7.12, and a missing build number counts as 0, giving 7.0.
                if (metaData.containsKey("com.yandex.auth.INTERNAL_VERSION") && useInternal) {
                    int subVersionInt = metaData.getInt("com.yandex.auth.INTERNAL_BUILD_NUMBER", 0);
                    int mainVersionInt = metaData.getInt("com.yandex.auth.INTERNAL_VERSION", 0);
                    version = Float.valueOf(mainVersionInt + "." + subVersionInt);
                } else if (metaData.containsKey("com.yandex.auth.VERSION")) {
                    version = metaData.getFloat("com.yandex.auth.VERSION", 0.0F);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    public static float getProviderVersion(ProviderDatabase provider, ProviderInfo provInfo) {
        // The version is looked up under a key built from the provider's authority combined with
        // "lib".
        final String versionPackage = AccountNameUtil.combine(provInfo.authority, "lib");
        return provider.queryVersion(versionPackage).version;
    }

    public static void wakeUpAmProvider(Context packageContext, String amPackage)
    {
        // Resolves the package's credentials provider and, if one exists, queries its version
        // through the content resolver; packages without such a provider are left untouched.
        ResolverDatabase resolver = new ResolverDatabase(packageContext.getContentResolver());
        ProviderInfo amProvider = AmDetector.getCredentialsProvider(packageContext.getPackageManager(), amPackage);
        if (amProvider != null) {
            float version = AmDetector.getProviderVersion(resolver, amProvider);
            new StringBuilder("Wake up ").append(amPackage)
                .append(", version = ").append(version);
        }
    }
}
