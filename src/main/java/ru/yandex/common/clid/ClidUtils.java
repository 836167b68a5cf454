/*
 * Finds the installed packages that take part in the clid exchange by querying the package
 * manager. Those that expose a provider whose authority is their package name plus a fixed suffix
 * count as service packages. Those with clid meta-data but no such provider are reported
 * separately. Any package manager RuntimeException is rethrown as IncompatibleAppException, so
 * callers handle one checked type. Install times are cached in a caller-owned InstallTimeCache,
 * guarded by its map's monitor.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ClidUtils {

    /** Suffix of the authority of the provider that publishes an application's clids. */
    static final String PROVIDER_AUTHORITY_SUFFIX = ".searchlib.provider";

    private ClidUtils() {
    }

    /**
     * @return the packages that publish their clids through the library's provider
     * @throws IncompatibleAppException when the package manager fails on an installed package
     */
    @NonNull
    public static Set<String> getServicePackages(@NonNull final Context context) throws IncompatibleAppException {
        final Set<String> packages = new HashSet<>();
        final List<ProviderInfo> providers;
        try {
            // A null process name lists the providers of all processes. Any RuntimeException from
            // the package manager becomes IncompatibleAppException.
            providers = context.getPackageManager().queryContentProviders(null, 0, 0);
        } catch (final RuntimeException e) {
            throw new IncompatibleAppException(e);
        }
        // A null list is treated like an empty one, and the result is then empty.
        if (providers != null) {
            for (final ProviderInfo provider : providers) {
                // The authority must equal packageName plus the suffix exactly: for package "a.b"
                // only "a.b.searchlib.provider" matches. A provider using another package's
                // authority is ignored. Several matching providers in one package collapse into
                // one set entry.
                if (provider.authority != null
                        && provider.authority.equals(provider.packageName + PROVIDER_AUTHORITY_SUFFIX)) {
                    packages.add(provider.packageName);
                }
            }
        }
        return packages;
    }

    /**
     * @return the packages that carry clids in their manifest (meta-data "*.clid") but publish them
     * through no provider: applications with a library too old to take part in the exchange
     * @throws IncompatibleAppException when the package manager fails on an installed package
     */
    @NonNull
    public static Set<String> getClidablePackagesWithoutServices(@NonNull final Context context)
            throws IncompatibleAppException {
        // Computed first, so its exception comes out before the second scan begins.
        final Set<String> servicePackages = getServicePackages(context);
        final Set<String> result = new HashSet<>();
        final List<ApplicationInfo> applications;
        try {
            // GET_META_DATA is required. Without it info.metaData would be null and no package
            // would match.
            applications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        } catch (final RuntimeException e) {
            throw new IncompatibleAppException(e);
        }
        if (applications != null) {
            for (final ApplicationInfo info : applications) {
                if (!servicePackages.contains(info.packageName) && hasClidMetaData(info.metaData)) {
                    result.add(info.packageName);
                }
            }
        }
        // The calling app is never in the result, even when its own manifest has clid meta-data.
        result.remove(context.getPackageName());
        return result;
    }

    private static boolean hasClidMetaData(final Bundle metaData) {
        if (metaData != null) {
            for (final String key : metaData.keySet()) {
                // Any key ending in ".clid" counts, for example "x.clid". The value under it isn't
                // looked at.
                if (key.endsWith(".clid")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return when the package was first installed, or Long.MAX_VALUE when that isn't known
     */
    public static long getInstallTime(@NonNull final PackageManager packageManager,
                                      @NonNull final String packageName,
                                      @NonNull final InstallTimeCache cache) {
        // The lookup and the store take the lock separately, and the package manager is queried
        // outside the lock. Two threads that miss at once both query, and the later store wins.
        synchronized (cache.installTimes) {
            final Long cached = cache.installTimes.get(packageName);
            if (cached != null) {
                return cached;
            }
        }
        // Stays Long.MAX_VALUE when the package is missing, the query throws, or firstInstallTime
        // is 0 or less. That value is cached too, so later calls return it without asking again.
        long installTime = Long.MAX_VALUE;
        try {
            final PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info != null && info.firstInstallTime > 0) {
                installTime = info.firstInstallTime;
            }
        } catch (final PackageManager.NameNotFoundException | RuntimeException e) {
            // unknown
        }
        synchronized (cache.installTimes) {
            cache.installTimes.put(packageName, installTime);
        }
        return installTime;
    }
}
