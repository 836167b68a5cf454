/*
 * Tracks which onboarding sources the user has picked and syncs that choice to the server through
 * a show link and a select link. The constructor starts loading each non-empty source logo and
 * seeds two sets, remoteSelected (what the server is taken to hold) and localSelected (the user's
 * current picks), with the sources already marked selected. updateSource edits only the local set;
 * reportState and onboard copy the current picks into a background task that posts the difference,
 * and on success the task, back on the UI thread, adopts that copy as the new remote state. The
 * show ping goes out with each task until one succeeds.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.os.AsyncTask;

import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.utils.ZenUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedOnboarder {
    private static final Logger logger = FeedController.log;

    private final ExecutorService executor = CommonThreadPolicyFacade.backgroundExecutor;
    private final Context appContext;
    private final FeedImageLoader imageLoader;
    /**
     * A task that has reached FINISHED no longer blocks a new one of its kind.
     */
    private AsyncTask<Void, Void, ?> intermediateTask, onboardingTask;

    private String showLink      = "";
    private String selectLink    = "";
    /**
     * Cleared only after a show ping returns HTTP 200, so each later task resends the show event
     * until one succeeds.
     */
    private boolean sendShow     = true;
    /**
     * remoteSelected is only ever replaced by a task's snapshot on success, never edited in place;
     * localSelected changes with every updateSource call.
     */
    private Set<String> remoteSelected  = new HashSet<>();
    private Set<String> localSelected   = new HashSet<>();
    /**
     * Keyed by logo URL; getLogoImage returns null for a URL that was empty, the literal text
     * "null", or absent from the onboarding data.
     */
    private HashMap<String, AsyncImage> logoImages = new HashMap<>();

    public interface OnboardCallback {
        void onResult(boolean ok);
    }

    public FeedOnboarder(Context context, Feed.Onboarding feedOnboarding) {
        this.appContext  = context.getApplicationContext();
        this.imageLoader = FeedImageLoader.createItemCacheLoader(context);

        this.showLink   = feedOnboarding.statistics.show;
        this.selectLink = feedOnboarding.statistics.click;

        remoteSelected.clear();
        localSelected.clear();

        for (Feed.OnboardingTopic topic : feedOnboarding.topics) {
            for (Feed.OnboardingSource src : topic.sources) {
                final String logoUrl = src.image;
                // Both the empty string and the text "null" mean the source has no logo, so no
                // image load is started.
                if (!logoUrl.isEmpty() && !"null".equals(logoUrl)) {
                    final AsyncImage ai = new AsyncImage();
                    imageLoader.loadImage(logoUrl, ai);
                    logoImages.put(logoUrl, ai);
                }

                // Seeding both sets alike means a fresh onboarder has no difference to post until
                // the user changes a pick.
                if (src.selected) {
                    remoteSelected.add(src.sourceId);
                    localSelected.add(src.sourceId);
                }
            }
        }
    }

    /**
     * Cancels every pending logo load and forgets the images; afterwards getLogoImage returns null
     * for all URLs.
     */
    public void release() {
        for (Map.Entry<String, AsyncImage> entry : logoImages.entrySet()) {
            imageLoader.cancelImage(entry.getValue());
        }

        logoImages.clear();

        imageLoader.pause();
        imageLoader.resume();
    }

    public int getSelectedCount() {
        return localSelected.size();
    }

    public AsyncImage getLogoImage(String url) {
        return logoImages.get(url);
    }

    /**
     * Only the local set changes here; nothing is sent until reportState or onboard runs. Adding
     * an id already present or removing an absent one has no effect.
     */
    public void updateSource(Feed.OnboardingSource source) {
        if (source.selected) {
            localSelected.add(source.sourceId);
        } else {
            localSelected.remove(source.sourceId);
        }
    }

    /**
     * Posts the current difference in the background with no callback. It does nothing while
     * another intermediate report or an onboarding run is still active; the change then goes out
     * with a later call.
     */
    public void reportState() {
        if (isReporting()) return;

        if (isOnboarding()) return;

        intermediateTask = new IntermediateAsyncTask(showLink, selectLink,
                ZenUtils.getDefaultHeaders(appContext), remoteSelected, localSelected, sendShow);
        intermediateTask.executeOnExecutor(executor);
    }

    /**
     * Unlike reportState, this ignores a running intermediate report and refuses only while an
     * earlier onboarding run is active, in which case this callback is never invoked.
     */
    public void onboard(OnboardCallback callback) {
        if (isOnboarding()) return;

        onboardingTask = new OnboardingAsyncTask(showLink, selectLink,
                ZenUtils.getDefaultHeaders(appContext), remoteSelected, localSelected, sendShow, callback);
        onboardingTask.executeOnExecutor(executor);
    }

    private boolean isReporting() {
        return intermediateTask != null && intermediateTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    private boolean isOnboarding() {
        return onboardingTask != null && onboardingTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * Both flags start true, so a request that is skipped counts as a success.
     */
    private class TaskResult {
        boolean showOk = true;
        boolean selectOk  = true;
    }

    private class IntermediateAsyncTask extends AsyncTask<Void, Void, TaskResult> {
        private final String showLink, selectLink;
        private final HashMap<String, String> headers;
        private JSONObject payload = new JSONObject();
        private final boolean sendShow;
        private final Set<String> localStateCopy;

        private IntermediateAsyncTask(String showLink, String selectLink, HashMap<String, String> headers,
                                      Set<String> original, Set<String> current, boolean sendShow) {
            this.localStateCopy = new HashSet<>(current);
            logger.debug("(onboarder) reporting state with %d sources", this.localStateCopy.size());

            this.showLink = showLink;
            this.selectLink = selectLink;
            this.headers = headers;

            final JSONArray likedIDs = new JSONArray();
            final JSONArray unlikedIDs = new JSONArray();

            // liked holds ids picked locally but not remotely, unliked the reverse; e.g. remote
            // {a,b} and local {b,c} give liked [c] and unliked [a].
            for (String id: FeedOnboarder.difference(current, original)) likedIDs.put(id);
            for (String id: FeedOnboarder.difference(original, current)) unlikedIDs.put(id);

            try {
                // Empty arrays are left out, so with no changes the payload has length 0 and the
                // select request is skipped.
                if (likedIDs.length()    != 0) payload.put("liked", likedIDs);
                if (unlikedIDs.length() != 0) payload.put("unliked", unlikedIDs);
            } catch (Exception ex) {
                logger.logError("JSON format failure", ex);
            }

            this.sendShow = sendShow;
        }

        @Override
        protected TaskResult doInBackground(Void... params) {
            return sendReports(params);
        }

        protected TaskResult sendReports(Void... params) {
            final TaskResult result = new TaskResult();

            if (sendShow) {
                // Each request works on its own copy of the header map, so the auth step for one
                // URL cannot alter the map used for the other.
                int code = sendRequest(showLink, new HashMap<>(headers), null);

                logger.debug("(onboarder) ping %s, code %d", showLink, code);

                // sendRequest reports a missing response as code 0, so it counts as a failure like
                // any non-200 code.
                if (code != HttpURLConnection.HTTP_OK) result.showOk = false;
            }

            if (payload.length() > 0) {
                int code = sendRequest(selectLink, new HashMap<>(headers), payload.toString());

                logger.debug("(onboarder) ping %s, code %d", selectLink, code);

                if (code != HttpURLConnection.HTTP_OK) result.selectOk = false;
            }

            return result;
        }

        private int sendRequest(String url, HashMap<String, String> headers, String data) {
            int code = 0;

            ZenUtils.addAuthHeaderForUrl(appContext, headers, url);
            // A null body means no data writer: the show ping sends no body, the select request
            // posts the JSON payload.
            final UrlUtils.IDataWriter writer = data == null ? null : new ZenUtils.PostDataWriter(data);
            final UrlUtils.HttpResponse response = UrlUtils.performRequest("FeedOnboarder", url, false, headers, writer);
            if (response != null) code = response.code;

            return code;
        }

        @Override
        protected void onPostExecute(TaskResult result) {
            applyResult(result);
        }

        protected void applyResult(TaskResult result) {
            if (result.showOk)   FeedOnboarder.this.sendShow = false;
            // Runs on the UI thread via onPostExecute. Adopting the snapshot taken at creation,
            // not the live local set, keeps picks changed during the request as a difference for
            // the next report.
            if (result.selectOk) remoteSelected = new HashSet<>(localStateCopy);
        }
    }

    private class OnboardingAsyncTask extends IntermediateAsyncTask {
        /**
         * Held weakly, so the task does not keep the caller alive; if it has been collected the
         * result is dropped.
         */
        final WeakReference<OnboardCallback> callbackRef;

        private OnboardingAsyncTask(String showLink, String selectLink, HashMap<String, String> headers,
                                    Set<String> original, Set<String> current, boolean sendShow, OnboardCallback callback) {
            super(showLink, selectLink, headers, original, current, sendShow);

            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        protected void onPostExecute(TaskResult result) {
            applyResult(result);
        }

        @Override
        protected void applyResult(TaskResult result) {
            super.applyResult(result);

            OnboardCallback callback = callbackRef.get();
            // ok is true only when both the show ping and the select request succeeded or were
            // skipped.
            if (callback != null) callback.onResult(result.showOk && result.selectOk);
        }
    }

    /**
     * Returns a new set of the elements of a that are not in b, leaving both inputs unchanged.
     */
    private static <T> Set<T> difference(Set<T> a, Set<T> b) {
        final Set<T> res = new HashSet<>(a);
        res.removeAll(b);
        return res;
    }
}
