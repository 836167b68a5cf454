/*
 * Sends splash and search counters as fire-and-forget GET requests to fixed counter URLs. Splash
 * events all go to one action URL, with a path built from the partner id, the opt state and an
 * optional action name. Searches go to another URL with the partner id alone. The partner id is
 * read from the app's manifest meta-data on first use and then cached in the instance.
 */
package ru.yandex.searchlib.stat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Executors;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.network.SimpleRequest;
import ru.yandex.searchlib.util.Log;

abstract class BaseStatCounterSender implements StatCounterSender {
    private static final Uri defaultCounterUri = Uri.parse("https://stats.example/counter/dtype=stred/pid=232/cid=72993/");
    private static final Uri settingsCounterUri = Uri.parse("https://stats.example/counter/dtype=stred/pid=232/cid=72996/");
    private static final Uri actionCounterUri = Uri.parse("https://stats.example/counter/dtype=stred/pid=232/cid=72994/");

    private final Context context;
    /**
     * Filled lazily by getPartnerId and null until the first counter is sent.
     */
    private String partnerId;

    public BaseStatCounterSender(Context context) {
        this.context = context;
    }

    @Override
    public void sendShown(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch));
    }

    @Override
    public void sendYes(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch), "yes");
    }

    @Override
    public void sendNo(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch), "no");
    }

    @Override
    public void sendBack(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch), "back");
    }

    @Override
    public void sendOk(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch), "ok");
    }

    @Override
    public void sendSettings(boolean isFirstLaunch) {
        sendCounter(actionCounterUri, getOptState(isFirstLaunch), "settings");
    }

    @Override
    public void sendSearchCounter() {
        sendCounter(defaultCounterUri);
    }

    private String getPartnerId() {
        if (partnerId == null) {
            partnerId = readPartnerId(context);
        }
        return partnerId;
    }

    private void sendCounter(Uri baseUri, String... nodes) {
        Uri.Builder builder = baseUri.buildUpon();
        // The partner id is percent-encoded here because the path is later added with
        // appendEncodedPath, which appends it unchanged.
        final String pathBuilder = Uri.encode(getPartnerId());
        final String path;

        if (nodes.length == 0) {
            path = new StringBuilder("path=")
                    .append(pathBuilder)
                    .toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder("path=")
                    .append(pathBuilder);
            // Empty or null nodes are skipped, so no empty part appears between dots. For example,
            // partner "p" with nodes "opt-in" and "yes" gives "path=p.opt-in.yes", and the URL
            // then ends with that segment followed by a "*" segment.
            for (String node : nodes) {
                if (!TextUtils.isEmpty(node)) {
                    stringBuilder.append(".").append(node);
                }
            }
            path = stringBuilder.toString();
        }

        String uri = builder.appendEncodedPath(path)
                .appendPath("*")
                .build()
                .toString();

        Log.debug("[Y:StatCounterSender]", "trigger: " + uri);
        // Runs asynchronously on a newly created single-thread executor; the response is not read
        // here.
        SearchLibInternalCommon.getRequestExecutorFactory().create().executeAsync(
                new SimpleRequest(Uri.parse(uri), "GET"),
                Executors.newSingleThreadExecutor());
    }

    private static String readPartnerId(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // Missing meta-data, a missing key or a failed lookup all fall back to the package
            // name, so some partner id is always produced.
            String partnerId = metaData != null ? metaData.getString("ru.yandex.searchplugin.partnerid") : null;
            if (partnerId != null) {
                return partnerId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.error("[Y:StatCounterSender]", "", e);
        }
        return context.getPackageName();
    }

    private static String getOptState(boolean isFirstLaunch) {
        // True becomes "opt-in" and false "opt-out"; this is the first node of every splash
        // counter path.
        return isFirstLaunch ? "opt-in" : "opt-out";
    }
}
