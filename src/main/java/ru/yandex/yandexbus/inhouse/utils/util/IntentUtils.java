/*
 * Builds view, launch, mail and dial intents and routes the ones it starts through one private
 * start method. That method adds a new-task flag outside an activity and logs, rather than throws,
 * when no app can handle the intent. openExternal and openApp choose between paths before
 * delegating.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Hands the user over to other apps: links, other apps and their store pages, mail and phone.
 * Where no app can take an intent, it is logged and nothing happens.
 */
public final class IntentUtils {

    private static final String STORE_URI = "market://details?id=";
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    private IntentUtils() {
    }

    public static void openUri(Context context, Uri uri) {
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Alias of openUri; launchApp below is likewise an alias of openApp.
     */
    public static void open(Context context, Uri uri) {
        openUri(context, uri);
    }

    /**
     * Starts the app with this package, or opens its store page when it isn't installed.
     */
    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher entry, and that sends the user to the store instead.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            start(context, launch);
        } else {
            openStore(context, packageName);
        }
    }

    public static void launchApp(Context context, String packageName) {
        openApp(context, packageName);
    }

    /**
     * A link (a string with a scheme) is opened as a link, anything else is taken for a package name.
     */
    public static void openExternal(Context context, String linkOrPackage) {
        if (linkOrPackage.contains("://")) {
            openUri(context, Uri.parse(linkOrPackage));
        } else {
            openApp(context, linkOrPackage);
        }
    }

    /**
     * The store app's page of the package, or the store's web page when no store app is there.
     */
    public static void openStore(Context context, String packageName) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URI + packageName));
        // resolveActivity returns null when no installed app handles the store scheme, so the web
        // address is used; if that also fails, start only logs it.
        if (store.resolveActivity(context.getPackageManager()) == null) {
            store = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName));
        }
        start(context, store);
    }

    public static void sendEmail(Context context, String email, @Nullable String subject, @Nullable String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        // The address goes both into the mailto URI and into EXTRA_EMAIL; a null subject or body
        // leaves that extra out.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        start(context, intent);
    }

    /**
     * The intent is only built, not started, so the caller's start gets neither the new-task flag
     * nor the not-found handling of start.
     */
    public static Intent createPhoneIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // startActivity from a non-activity context needs a new task; the flag is added to the
            // caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No activity for %s", intent);
        }
    }
}
