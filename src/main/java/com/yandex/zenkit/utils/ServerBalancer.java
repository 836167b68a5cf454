/*
 * Chooses which server URL to use from an ordered list, skipping URLs on a blacklist kept in
 * shared preferences and restored at construction. The current URL is the first entry not
 * blacklisted, with the referer at the same index, or else the fallback. checkAlive starts a
 * background reachability check for each blacklisted URL. Results arrive on the main thread:
 * unreachable hosts are blacklisted and reachable ones are cleared. The listener hears whenever
 * this moves the current URL to a new non-null value. The main-thread asserts cover the
 * unsynchronized lists and map.
 */
package com.yandex.zenkit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.annotation.WorkerThread;

import com.yandex.common.app.CommonAppState;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ServerBalancer {

    private static final Logger logger = Logger.create("ServerBalancer");
    /**
     * Ten seconds, in milliseconds, for InetAddress.isReachable.
     */
    private static final int timeoutMs = (int)TimeUnit.SECONDS.toMillis(10);

    public interface Listener {

        void onUrlBlacklisted(String newUrl);
    }

    private final Context context;
    private final Listener listener;
    private final ArrayList<String> urls = new ArrayList<>();
    private final ArrayList<String> referers = new ArrayList<>();
    private final HashSet<String> blackList = new HashSet<>();
    /**
     * Keyed by URL, so a host has at most one check in flight; an entry is removed when its check
     * finishes, or all are cancelled when the URLs change.
     */
    private final HashMap<String, ValidateUrlAsyncTask> validatingTasks = new HashMap<>();
    private String currentUrl;
    private String currentReferer;
    private String fallbackUrl;

    public ServerBalancer(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        loadBlackList();
    }

    public void updateUrls(List<String> urls, String fallbackUrl, List<String> referers) {
        logger.debug("updateUrls urls=" + urls + ", fallbackUrl=" + fallbackUrl);

        ThreadUtils.assertMainThread(context);

        boolean changed = false;
        // Only the URL list and the fallback decide a change, so new referers alone are ignored.
        // The XOR catches one fallback null and the other not, and the next line compares two
        // non-null values.
        changed |= !this.urls.equals(urls);
        changed |= (this.fallbackUrl == null) ^ (fallbackUrl == null);
        changed |= (this.fallbackUrl != null && !this.fallbackUrl.equals(fallbackUrl));

        if (changed) {
            // Pending checks belong to the old list, so they are cancelled before the state is
            // replaced.
            for (ValidateUrlAsyncTask task : validatingTasks.values()) {
                task.cancel(true);
            }
            validatingTasks.clear();

            this.urls.clear();
            this.urls.addAll(urls);
            this.fallbackUrl = fallbackUrl;
            this.referers.clear();
            this.referers.addAll(referers);
            // The listener is not notified of the selection made here.
            this.currentUrl = selectUrl(fallbackUrl);

            // Blacklisted entries missing from the new list are dropped, so the persisted set
            // stays within the current URLs.
            for (Iterator<String> iterator = blackList.iterator(); iterator.hasNext(); ) {
                String blackListedUrl = iterator.next();
                if (!urls.contains(blackListedUrl)) {
                    iterator.remove();
                }
            }

            syncBlackList();
        }
    }

    public String getCurrentUrl() {
        ThreadUtils.assertMainThread(context);

        return currentUrl;
    }

    public String getCurrentReferer() {
        return currentReferer;
    }

    public void checkAlive() {
        logger.debug("checkAlive");

        ThreadUtils.assertMainThread(context);

        // Each listed URL that is also blacklisted gets a check.
        for (String blackListedUrl : urls) {
            if (blackList.contains(blackListedUrl)) {
                logger.debug("enqueue %s for validating", blackListedUrl);
                validateUrl(blackListedUrl);
            }
        }
    }

    private void validateUrl(String url) {
        logger.debug("validateUrl url=" + url);
        if (validatingTasks.containsKey(url)) {
            logger.debug("%s is already added to validating queue", url);
        } else {
            final ValidateUrlAsyncTask task = new ValidateUrlAsyncTask(url);
            validatingTasks.put(url, task);
            task.execute();
        }
    }

    @WorkerThread
    private static boolean pingHost(String url) {
        try {
            // The string is resolved as a host name, so a value that does not resolve ends in the
            // catch and counts as unreachable.
            InetAddress inetAddress = InetAddress.getByName(url);
            return inetAddress.isReachable(timeoutMs);
        } catch (UnknownHostException e) {
            logger.debug("pingHost url=" + url, e);
        } catch (IOException e) {
            logger.debug("pingHost url=" + url, e);
        }
        return false;
    }

    /**
     * The referer is reset first, so the fallback or a missing index leaves it null. For urls [a,
     * b], referers [ra] and a blacklisted, the result is b and the referer stays null because
     * index 1 is past the referers.
     */
    private String selectUrl(String url){
        String result = null;
        currentReferer = null;
        for (int i = 0; i < urls.size(); i++) {
            String goodUrl = urls.get(i);
            if (!blackList.contains(goodUrl)) {
                result = goodUrl;
                if (referers != null && i < referers.size()) {
                    currentReferer = referers.get(i);
                }
                break;
            }
        }

        if (result == null && url != null) {
            result = url;
        }

        logger.debug("getCurrentUrl url=" + result);
        return result;
    }

    private void addToBlackList(String url) {
        if (!blackList.contains(url)) {
            logger.debug("addToBlackList url=" + url);
            final String prevUrl = currentUrl;
            blackList.add(url);
            currentUrl = selectUrl(fallbackUrl);
            // The listener fires only when the new selection is non-null and differs from the
            // previous URL.
            if (currentUrl != null && !currentUrl.equals(prevUrl)) {
                listener.onUrlBlacklisted(currentUrl);
            }
            syncBlackList();
        }
    }

    private void removeFromBlackList(String url) {
        if (blackList.contains(url)) {
            logger.debug("removeFromBlackList url=" + url);
            final String prevUrl = currentUrl;
            blackList.remove(url);
            // This selection ignores the fallback, so while every URL is still blacklisted the
            // current URL becomes null.
            currentUrl = selectUrl(null);
            if (currentUrl != null && !currentUrl.equals(prevUrl)) {
                listener.onUrlBlacklisted(currentUrl);
            }
        }
    }

    private void loadBlackList() {
        logger.debug("initBlackList");

        final SharedPreferences sp = context.getSharedPreferences(CommonAppState.getPrefsName(), Context.MODE_PRIVATE);
        // The entries are copied into the field's own set instead of keeping the set returned by
        // preferences.
        final Set<String> blackListLoaded = sp.getStringSet("zen.balancer.blacklist", Collections.<String>emptySet());

        blackList.addAll(blackListLoaded);
    }

    private void syncBlackList() {
        logger.debug("syncBlackList blackList=" + blackList);

        final SharedPreferences sp = context.getSharedPreferences(CommonAppState.getPrefsName(), Context.MODE_PRIVATE);
        // apply writes in the background, so the call does not block the main thread.
        sp.edit().putStringSet("zen.balancer.blacklist", blackList).apply();
    }

    private class ValidateUrlAsyncTask extends AsyncTask<Void, Void, Boolean> {

        private final String url;

        private ValidateUrlAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            final boolean reachable = pingHost(url);
            logger.debug("validateCurrentUrl url=" + url + ", reachable=" + reachable);
            return reachable;
        }

        @Override
        protected void onPostExecute(Boolean reachable) {
            // This runs on the main thread. Removing the entry first lets a later checkAlive start
            // a fresh check for this URL.
            validatingTasks.remove(url);

            // An unreachable URL is added (no change if already listed); a reachable one is
            // removed only when it is listed.
            if (!reachable) {
                addToBlackList(url);
            } else if (blackList.contains(url)) {
                removeFromBlackList(url);
            }
        }
    }
}
