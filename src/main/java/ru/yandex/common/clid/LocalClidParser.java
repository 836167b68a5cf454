/*
 * Builds ClidItem lists from clid strings stored in this app's manifest meta-data or string
 * resources, one string per fallback source. Both readers look up a key made from the source name
 * and pass the text to parseClids. parseClids splits the text into items and stamps each one with
 * this package as recipient and with a distribution date. That date is the install time, found
 * once per parser and kept in fields; without it, a migrated preference is used, and then the
 * current time.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;

public final class LocalClidParser {
    final Context context;
    private final InstallTimeCache installTimeCache;
    private final LocalPreferencesHelper preferencesHelper;
    /**
     * Set once the install-time lookup has run, even if it found nothing, so the lookup never runs
     * again.
     */
    private boolean installTimeResolved = false;
    /**
     * null means no install time is known; parseClids then uses the current time on each call.
     */
    private Long installTime;

    public LocalClidParser(final Context context,
                           final InstallTimeCache installTimeCache,
                           final LocalPreferencesHelper preferencesHelper)
    {
        this.context = context;
        this.installTimeCache = installTimeCache;
        this.preferencesHelper = preferencesHelper;
    }

    final List<ClidItem> getClidsFromManifest(final Collection<String> fallbackSources) {
        List<ClidItem> result = null;
        try {
            final ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle gives an empty list rather than an error.
            if (info == null || info.metaData == null) {
                return Collections.emptyList();
            }

            for (final String fallbackSource : fallbackSources) {
                // The key is the source name plus ".clid"; a missing key gives a null string,
                // which parseClids turns into an empty list.
                final List<ClidItem> items = parseClids(
                    fallbackSource,
                    info.metaData.getString(fallbackSource + ".clid"));
                // Sources without items are skipped, so if every source is empty, result stays
                // null and an empty list is returned.
                if (!items.isEmpty()) {
                    if (result == null) {
                        result = new ArrayList<ClidItem>(items.size());
                    }
                    result.addAll(items);
                }
            }
        }
        catch (final PackageManager.NameNotFoundException e) {
            Log.error("[SL:LocalClidParser]", "Clids aren't found in AndroidManifest!", e);
            return Collections.emptyList();
        }

        if (result != null) {
            return result;
        }
        return Collections.emptyList();
    }

    final List<ClidItem> getClidsFromResources(final Collection<String> fallbackSources) {
        List<ClidItem> result = null;
        for (final String fallbackSource : fallbackSources) {
            try {
                // Dots in the resource name become underscores, so source "a.b" looks up string
                // "a_b_clid". When nothing is found, getIdentifier returns 0 and getString throws
                // Resources.NotFoundException, which is caught below so the next source is tried.
                final int resId = context.getResources().getIdentifier(
                    (fallbackSource + ".clid").replace(".", "_"), "string", context.getPackageName());
                final List<ClidItem> items = parseClids(fallbackSource, context.getString(resId));
                // Unlike the manifest reader, this creates the list even when there are no items.
                if (result == null) {
                    result = new ArrayList<ClidItem>(items.size());
                }
                result.addAll(items);
            }
            catch (final Resources.NotFoundException e) {
                Log.warn("[SL:LocalClidParser]", "Clids aren't found in Resources!");
            }
        }

        if (result != null) {
            return result;
        }
        return Collections.emptyList();
    }

    private List<ClidItem> parseClids(final String fallbackSource, final String clidsStr) {
        if (clidsStr == null) {
            return Collections.emptyList();
        }

        // Tokens are separated by dashes; empty tokens, as in "a1--b2", are skipped below.
        final String[] clids = clidsStr.split("-");
        final List<ClidItem> result = new ArrayList<ClidItem>(clids.length);

        if (!installTimeResolved) {
            installTimeResolved = true;
            installTime = ClidUtils.getInstallTime(context.getPackageManager(), context.getPackageName(), installTimeCache);
            // Long.MAX_VALUE counts as unknown, so the migrated "key_install_time" preference is
            // read instead; that value also counts as unknown at Long.MAX_VALUE.
            if (installTime == Long.MAX_VALUE) {
                installTime = null;
                final long migratedInstallTime = preferencesHelper.getMigratedPreferences().sharedPreferences
                        .getLong("key_install_time", Long.MAX_VALUE);
                if (migratedInstallTime < Long.MAX_VALUE) {
                    installTime = migratedInstallTime;
                }
            }
        }

        final long distributionDate = installTime != null ? installTime : System.currentTimeMillis();
        final String recipient = context.getPackageName();
        SearchLibInternalCommon.getVersionNumber();
        // The extended format applies to the whole string if any token in it contains a colon.
        final boolean extendedClidsFormat = clidsStr.contains(":");

        for (final String clid : clids) {
            if (!clid.isEmpty()) {
                // A token without a colon uses the prefix form: its first character is looked up
                // in ClidManager.TYPES_BY_PREFIX and the rest becomes the hint. So "x42" with a
                // mapped 'x' gives hint "42", a one-character token gives an empty hint, and an
                // unmapped prefix drops the token.
                if (!extendedClidsFormat || !clid.contains(":")) {
                    final String type = ClidManager.TYPES_BY_PREFIX.get(clid.charAt(0));
                    if (type != null) {
                        final String hint = clid.substring(1, clid.length());
                        result.add(new ClidItem(fallbackSource, type, recipient, 543, distributionDate, hint));
                    }
                }
                else {
                    // An extended token must be exactly "type:hint": "t:7" gives type "t" and hint
                    // "7", while "t:7:8" has three parts and is dropped.
                    final String[] parts = clid.split(":");
                    if (parts.length == 2) {
                        final String type = parts[0];
                        final String hint = parts[1];
                        result.add(new ClidItem(fallbackSource, type, recipient, 543, distributionDate, hint));
                    }
                }
                /** else skip invalid clid */
            }
            /** else skip empty clids */
        }

        return result;
    }
}
