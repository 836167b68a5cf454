/*
 * Runs the banner flow for whichever activity is active. Activation checks whether the session's
 * banner limit allows another banner and whether the network is up. If both pass, it sends a
 * session bundle to the service through YPLConnector; otherwise it reports a failure to the
 * listener. The service replies through ServiceResultReceiver to onReceiveResult, which refreshes
 * sessionState and dispatches on the result code. A banner reply is validated and handed to a new
 * YPLBannerController plus a logo-loading task. needsServiceRequest ties activation to the later
 * onServiceConnected call, and deactivate undoes every step of activation.
 */
package com.yandex.promolib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.impl.DisplayFailReasonImpl;
import com.yandex.promolib.impl.DisplayFailureEvent;
import com.yandex.promolib.impl.NetworkUtils;
import com.yandex.promolib.reports.Reportable;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.service.InternalConfig;
import com.yandex.promolib.service.ServiceResultReceiver;
import com.yandex.promolib.service.YPLConnector;
import com.yandex.promolib.tasks.GetUuidTask;
import com.yandex.promolib.tasks.LoadLogoBitmapAndAnnounceTask;
import com.yandex.promolib.tasks.ReportHelper;
import com.yandex.promolib.utils.BannerValidator;
import com.yandex.promolib.utils.ConfigUtils;
import com.yandex.promolib.utils.DebugUtils;
import com.yandex.promolib.utils.MetaDataUtils;
import com.yandex.promolib.utils.Utils;
import com.yandex.promolib.utils.YPLPreferences;

import java.lang.ref.WeakReference;
import java.util.Locale;

@SuppressWarnings("deprecation")
class YPLAdPromoterImpl implements YPLActivityBackgroundManager.ActivityListener, YPLBannerController.OnAnnouncement,
		Reportable, YPLConnector.ConnectionListener, ServiceResultReceiver.Callback {
	private static final String TAG = YPLAdPromoterImpl.class.getSimpleName();

	/**
	 * Static and shared by every instance, and merged by mergeConfiguration.
	 * getActiveConfiguration prefers it over localConfiguration whenever it is valid.
	 */
	static YPLConfiguration sharedConfiguration = new YPLConfiguration();

	private final ServiceResultReceiver requestSender;

	private final YPLPreferences timeStore;
	private final GetUuidTask identifierLoader;
	/**
	 * Weak, so the library never keeps the activity alive. deactivate clears it, and every use
	 * reads it again and checks for null.
	 */
	private WeakReference<Activity> activityRef = new WeakReference<Activity>(null);
	private final YPLActivityBackgroundManager backgroundManager;
	private YPLConfiguration localConfiguration = new YPLConfiguration();
	private YPLBannerController bannerController;
	private WeakReference<YPLBannerListener> listenerRef = new WeakReference<YPLBannerListener>(null);
	private final Object lock = new Object();
	private AppAnalyticsTracker analyticsTracker;
	/**
	 * Replaced by any InternalConfig the service sends back in a result bundle.
	 * restoreSessionState saves its banner limit to timeStore.
	 */
	private InternalConfig sessionState = new InternalConfig();
	/**
	 * Set by onActiveChanged and used up once by onServiceConnected, so one bind sends one
	 * session. deactivate clears it, so a connection that arrives late sends nothing.
	 */
	private boolean needsServiceRequest;
	/**
	 * Counts banners shown in the current foreground session. onAnnouncementFinished increments
	 * it, and shouldShowBanner resets it when the app returns from background.
	 */
	private int announcementCount = 0;

	private final Context context;
	private final YPLConnector serviceConnector;

	YPLAdPromoterImpl(final Application application, final YPLConfig config) {
		context = application.getApplicationContext();

		initAnalyticsTracker(config);

		// Verifying integration properness
		new IntegrationValidator().validate(context);

		Utils.logLibraryInfo(context);

		// Built on the main looper, so service results reach onReceiveResult on the main thread.
		Handler handler = new Handler(Looper.getMainLooper());

		backgroundManager = new YPLActivityBackgroundManager(application);

		ConfigUtils.loadYPLConfig(localConfiguration, application);

		sharedConfiguration.setPkg(context.getPackageName());

		serviceConnector = new YPLConnector(context);
		serviceConnector.addConnectionListener(this);

		requestSender = new ServiceResultReceiver(handler);

		timeStore = new YPLPreferences(context);

		// Only the first construction on a device with no saved time writes the current time;
		// later launches keep the stored value.
		if (!timeStore.hasSavedTime()) {
			timeStore.setSavedTime(System.currentTimeMillis());
		}

		identifierLoader = new GetUuidTask(requestSender, config.identifierProvider);

		// Loads the limit saved by an earlier service reply, or 1 if none was saved, so
		// shouldShowBanner has a limit before the first reply.
		applyAnnouncementLimit();
	}

	static void mergeConfiguration(final YPLConfiguration yplConfiguration) {
		sharedConfiguration.overlapByConfig(yplConfiguration);
	}

	/**
	 * The activity itself becomes the listener when it implements YPLBannerListener; otherwise the
	 * listener is null.
	 */
	void activate(final Activity activity) {
		YPLBannerListener listener = null;
		if (activity instanceof YPLBannerListener) {
			listener = (YPLBannerListener) activity;
		}
		activateWithListener(activity, listener);
	}

	void activateWithListener(final Activity activity, final YPLBannerListener listener) {
		// Results are routed back here again, because deactivate detached them.
		requestSender.setCallback(this);
		listenerRef = new WeakReference<YPLBannerListener>(listener);

		serviceConnector.scheduleKill(false);

		// Evaluated before activityRef changes. It may also clear the from-background flag and
		// reset announcementCount.
		boolean timePassed = shouldShowBanner();

		activityRef = new WeakReference<Activity>(activity);
		backgroundManager.setListener(this);

		// Tears down the previous banner, so at most one controller exists at a time.
		if (bannerController != null) {
			bannerController.onDeactivate();
			bannerController = null;
		}

		tryShowBanner(timePassed);
	}

	public void prepareReport(final YPLReport event) {
		event.setPkg(context.getPackageName());
		reportEvent(event);
	}

	public AppAnalyticsTracker getAnalyticsTracker() {
		return analyticsTracker;
	}

	void deactivate(@Nullable final Activity activity) {
		if (bannerController != null) {
			bannerController.onDeactivate();
			bannerController = null;
		}
		listenerRef.clear();
		requestSender.setCallback((ServiceResultReceiver.Callback) null);
		needsServiceRequest = false;
		serviceConnector.unbindService();
		serviceConnector.scheduleKill(true);
		timeStore.setFirstSession(false);
		activityRef.clear();
		backgroundManager.setListener(null);
	}

	/**
	 * Forwards to the tracker only while the activity reference is still alive.
	 */
	@Override
	public void endSession() {
		final Activity activity = activityRef.get();
		if (activity != null) {
			analyticsTracker.onEndSession(activity);
		}
	}

	public void resetPauseTime() {
		backgroundManager.resetPauseTime();
	}

	@Override
	public void onAnnouncementFailed(final DisplayFailReason reason,
			final Banner bannerData) {
		if (reason != null) {
			handleAnnouncementFailure(reason, bannerData);
		}
	}

	@Override
	public void onAnnouncementFinished() {
		announcementCount++;
	}

	@Override
	public void onBannerClosed() {
		saveLastActiveTime();
	}

	@Override
	public void onPause(final Activity activity) {
		final Activity currentActivity = activityRef.get();

		// Pauses from other activities are ignored; only the activity showing the banner pauses
		// it.
		if ((activity == currentActivity) && (bannerController != null)) {
			bannerController.onPause();
		}
	}

	@Override
	public void onReceiveResult(final int resultCode, final Bundle resultData) {
		// Restored before the switch, so a banner reply is judged against the limit that came in
		// the same bundle.
		restoreSessionState(resultData);
		switch (resultCode) {
			case 2:
				handleBannerRequest(resultData);
				break;
			case 5:
				final YPLReport event = Utils.reportFromBundle(resultData);
				reportEvent(event);
				break;
			case 4:
				final DisplayFailReason reason = DisplayFailReasonImpl.fromBundle(resultData);
				handleAnnouncementFailure(reason, null);
				break;
			case 3:
				handleUuidUpdate();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume(final Activity activity) {
	}

	@Override
	public void onServiceConnected() {
		// The flag is cleared before sending, so a reconnect does not send twice. A
		// RemoteException is dropped and nothing is retried.
		if (needsServiceRequest) {
			needsServiceRequest = false;
			try {
				sendSessionToService();
			} catch (RemoteException ignored) {
			}
		}
	}

	@Override
	public void onServiceDisconnected() {
	}

	@Override
	public void report(final Object reportable) {
		prepareReport((YPLReport) reportable);
	}

	@Override
	public void startSession() {
		final Activity activity = activityRef.get();
		if (activity != null) {
			analyticsTracker.onStartSession(activity);
		}
	}

	/**
	 * Checks run in order. A collected activity refuses silently. A PresentationListener activity
	 * can veto the banner (failure code 5). Only other activities are checked for the
	 * promolib:banner:disabled manifest flag (also code 5).
	 */
	private boolean canShowAnnouncement(final Banner bannerData) {
		boolean result = true;

		final Activity activity = activityRef.get();

		if (activity == null) {
			result = false;
		} else if (activity instanceof YPLBannerParams.PresentationListener) {
			final BannerDescriptionImpl description = new BannerDescriptionImpl(bannerData);
			final YPLBannerParams.PresentationListener listener = (YPLBannerParams.PresentationListener) activity;

			result = listener.isAbleToAnnouncements(description);

			if (!result) {
				onAnnouncementFailed(new DisplayFailReasonImpl(5,
						"PresentationListener.isAbleToAnnouncements " +
								"returned false"), bannerData);
			}
		} else if (MetaDataUtils.getActivityMetaData(activity).getBoolean(
				"promolib:banner:disabled", false)){
			onAnnouncementFailed(new DisplayFailReasonImpl(5,
					"promolib:banner:disabled" +
					" flag in AndroidManifest.xml"), bannerData);
			result = false;
		}

		return result;
	}


	/**
	 * The listener hears about every failure, but only code 5 also becomes a DisplayFailureEvent
	 * report. bannerData is null when the failure came from the service.
	 */
	private void handleAnnouncementFailure(final DisplayFailReason reason,
			final Banner bannerData) {
		final YPLBannerListener listener = listenerRef.get();
		if (listener != null) {
			listener.onBannerFailedToDisplay(reason);
		}

		final int code = reason.getCode();
		if (code == 5) {
			// send statistics
			final DisplayFailureEvent event = new DisplayFailureEvent(bannerData, context.getPackageName());
			reportEvent(event);
		}
	}

	/**
	 * A banner is used only if DST_PKG equals this app's package; a missing DST_PKG fails the
	 * equals check and drops the banner.
	 */
	private void handleBannerRequest(final Bundle resultData) {
		boolean shouldShowBanner = false;
		final Banner bannerData = Utils.bannerFromBundle(resultData);
		final String dstPkg = resultData.getString("DST_PKG");

		if (context.getPackageName().equals(dstPkg)) {
			if (!BannerValidator.isValidForSession(bannerData, timeStore.isFirstSession(true))) {
				shouldShowBanner = false;
				DebugUtils.logD(TAG, "> Banner invalid");
			} else {
				// canShowAnnouncement runs under lock.
				synchronized (lock) {
					shouldShowBanner = canShowAnnouncement(bannerData);
				}
			}
		}

		if (shouldShowBanner) {
			// The controller is stored before the task runs, so a later deactivate or onPause can
			// reach it while the logo is loading.
			bannerController = new YPLBannerController(context, bannerData, activityRef, this, this, listenerRef);
			final LoadLogoBitmapAndAnnounceTask bannerTask = new LoadLogoBitmapAndAnnounceTask(context, bannerController);

			bannerTask.execute();
		}
	}
	/*
	 * Returns true if current session should show banner
	 * or false if not
	 */
	@VisibleForTesting
	boolean shouldShowBanner(){
		// Coming back from background always allows a banner and restarts the count. Otherwise a
		// limit of 0 or less means no limit. For example, with a limit of 2: a count of 1 passes
		// and a count of 2 fails.
		boolean shouldShow = backgroundManager.isAppFromBackground();
		if (shouldShow) {
			// the app came from background, so the session counter starts over
			announcementCount = 0;
			backgroundManager.resetAppFromBackground();
		} else {
			int banners = sessionState.getBannerLimit();

			shouldShow = (banners <= 0) || (announcementCount < banners);
		}

		return shouldShow;
	}

	private void applyAnnouncementLimit() {
		// restore announcement limit from storage
		int limit = timeStore.getBannerLimit(1);
		sessionState.setBannerLimit(limit);
	}

	private boolean checkHasConnection() {
		return NetworkUtils.isConnected(context);
	}

	private void initAnalyticsTracker(final YPLConfig yplConfig) {
		analyticsTracker = yplConfig.analyticsTracker;

		// The version is the library API level followed by ".19".
		String version = YPLGlobalConfiguration.getLibraryApiLevel() + ".19";
		analyticsTracker.setParameter("sdk_version", version);
	}

	/**
	 * An invalid shared configuration throws only in debug builds. Release builds log a warning
	 * and fall back to localConfiguration without checking it.
	 */
	private YPLConfiguration getActiveConfiguration() {
		YPLConfiguration result = localConfiguration;
		if (sharedConfiguration.isValid()) {
			// use shared configuration if it is valid
			result = sharedConfiguration;
		} else if (Utils.isAppInDebugMode(context)) {
			throw new IllegalStateException("Invalid YPLConfiguration " +
					"params");
		} else {
			Log.w("promolib.YPL_LOG_TAG", "Invalid YPLConfiguration! Default configuration will be used.");
		}
		return result;
	}

	private int getOrientation() {
		return context.getResources().getConfiguration().orientation;
	}

	/**
	 * Stores the wish to send. With no UUID it requests one first, and handleUuidUpdate later
	 * calls back here. With a UUID and active set it binds, and onServiceConnected then sends.
	 * Inactive with a UUID does nothing more.
	 */
	private void onActiveChanged(final boolean active) {
		needsServiceRequest = active;
		if (TextUtils.isEmpty(getActiveConfiguration().getUUID())) {
			requestUuid();
		} else {
			if (active) {
				serviceConnector.bindService();
			}
		}
	}

	/**
	 * Null events are dropped. Each report carries the UUID currently held by identifierLoader.
	 */
	private void reportEvent(final YPLReport event) {
		if (event != null) {
			ReportHelper.report(analyticsTracker, identifierLoader.getUuid(), event);
		}
	}

	private void requestUuid() {
		identifierLoader.requestUuid(context);
	}

	/**
	 * A bundle without InternalConfig keeps the previous state.
	 */
	private void restoreSessionState(final Bundle resultData) {
		InternalConfig state = InternalConfig.getFromBundle(resultData);
		if (state != null) {
			sessionState = state;
			timeStore.setBannerLimit(sessionState.getBannerLimit());
		}
	}

	private void saveLastActiveTime() {
		timeStore.setLastActiveTime(System.currentTimeMillis());
	}

	/**
	 * Puts requestSender into the bundle so the service can reply. It then refreshes orientation,
	 * last active time and identifiers on sessionState before copying that into the same bundle.
	 */
	private void saveSessionState(final Bundle resultData) {
		requestSender.writeTo(resultData);
		sessionState.setScreenOrientation(getOrientation());
		sessionState.setLastActiveTime(timeStore.getLastActiveTime(0L));
		sessionState.setDeviceId(identifierLoader.getDeviceId());
		sessionState.setAdvertisingId(identifierLoader.getAdvertisingId());
		sessionState.addToBundle(resultData);
	}

	private void sendSessionToService() throws RemoteException {
		final Bundle bundle = new Bundle();
		saveSessionState(bundle);
		serviceConnector.startUp(getActiveConfiguration(), bundle);
	}

	private void setUuid(final String uuid) {
		sharedConfiguration.setUUID(uuid);
		localConfiguration.setUUID(uuid);
	}

	/**
	 * Both the banner limit and the network must allow a banner. If the service is bound, the
	 * session is sent now; otherwise it binds first. Otherwise binding is turned off and the
	 * listener gets code 2 if there is no network, or else code 3 with the limit in the message.
	 * Any exception falls back to onActiveChanged with the same flag, which retries through
	 * binding.
	 */
	private void tryShowBanner(final boolean timePassed) {
		final boolean hasConnection = checkHasConnection();
		boolean canUseGooglePlay = timePassed && hasConnection;
		try {
			if (canUseGooglePlay) {
				if (serviceConnector.isConnected()) {
					sendSessionToService();
				} else {
					onActiveChanged(true);
				}
			} else {
				onActiveChanged(false);
				final YPLBannerListener listener = listenerRef.get();
				if (listener != null) {
					DisplayFailReason reason;
					if (!hasConnection) {
						reason = new DisplayFailReasonImpl(2,
								"Connection error.");
					} else {
						reason = new DisplayFailReasonImpl(3,
								String.format(Locale.US,
										"Banner can be shown only %s time(s) per " +
												"foreground session",
										sessionState.getBannerLimit()));
					}
					listener.onBannerFailedToDisplay(reason);
				}
			}
		} catch (Exception e) {
			onActiveChanged(canUseGooglePlay);
		}
	}

	/**
	 * An empty UUID is ignored. Otherwise the UUID goes into both configurations, and a pending
	 * activation resumes unless the app is paused.
	 */
	private void handleUuidUpdate() {
		final String uuid = identifierLoader.getUuid();
		if (!TextUtils.isEmpty(uuid)) {
			setUuid(uuid);
			if (!backgroundManager.isPauseState()) {
				onActiveChanged(needsServiceRequest);
			}
		}
	}

}
