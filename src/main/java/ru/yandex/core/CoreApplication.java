/*
 * Connects an Android app to a native library, and holds the one shared instance that initOnce
 * creates and getCoreApplication returns. After loading that library, it works out the file-system
 * roots and sends lifecycle, location, timer and signal-strength changes to native code as
 * int-array events through postEvent. Static fields track the current KDActivity and KDView, how
 * many activities are started, and whether the app counts as paused or active. The
 * onActivityStart, onActivityResume, onActivityPause and onActivityStop methods must be called in
 * Android lifecycle order, or the counter and flags drift. initOnce must run before any other
 * static method that touches applicationContext or coreApplication.
 */
package ru.yandex.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.yandex.core.auth.data.AuthProvider;
import ru.yandex.core.device.id.DeviceIdProvider;


/**
 * Implements LocationListener so that the single instance can be handed to LocationManager in
 * startGPS and stopGPS, and receive the fixes itself.
 */
public class CoreApplication implements LocationListener {
	/**
	 * File-system selectors for getRootForFileSystemImpl: only RES, DATA and SHARED have their own
	 * branch; every other value, including INVALID, TMP, REMOVABLE and NATIVE, resolves to
	 * otherFsRoot.
	 */
	private final static int RFS_INVALID = 0;
	private final static int RFS_RES = 1;
	private final static int RFS_DATA = 2;
	private final static int RFS_TMP = 3;
	private final static int RFS_REMOVABLE = 4;
	private final static int RFS_NATIVE = 5;
	private final static int RFS_SHARED = 6;

	private final static String LOG_TAG = "CoreApplication";

	/**
	 * Assigned only once, in initOnce, before initialize runs, so that code reached from
	 * initialize can already call getCoreApplication.
	 */
	private static CoreApplication coreApplication = null;

	public static final int BUILD_VER = 1;
	public static final int BUILD_BRANCH = 0;
	private static final int DEFAULT_ACCURACY_METERS = 25;
	private static final String coreApplicationPrefs = "ru.yandex.core.CoreApplication";
	/**
	 * Key in this class's private SharedPreferences that stores the resolved otherFsRoot, so the
	 * same path is reused on every later launch.
	 */
	private static final String otherFsRootKey = coreApplicationPrefs
			+ '.' + "otherFsRoot";

	/**
	 * Key in the device-wide Settings.System table, so the shared mount point chosen here is
	 * visible to every app that reads the same key.
	 */
	private static final String SHARED_FS_MOUNT_POINT_KEY = "yandex_mapkit_shared_fs_mount_point";

	public static final int ID_VERSION = 0;
	public static final int ID_BUILD = 1;
	public static final int ID_VCS = 2;
	public static final int ID_DATE = 3;

	/**
	 * Listeners are the keys and the values are always null; because the map holds its keys
	 * weakly, a listener nobody else references can drop out without removePauseResumeListener
	 * being called.
	 */
	private final WeakHashMap pauseResumeListeners = new WeakHashMap();

	private static Handler mainThreadHandler;

	/**
	 * isActive is true while currentActivity sits between resume and pause; it changes only
	 * through setActive.
	 */
	private static boolean isActive = false;
	private static boolean isDeviceIdSupported = false;
	private static boolean isAuthSupported = false;
	/**
	 * Counts activities that are started but not yet stopped; onActivityResume and onActivityStop
	 * compare it with 1 and 0 to detect the whole app entering or leaving the foreground.
	 */
	private static int runningActivityCount = 0;
	/**
	 * Starts true, so the first resume of a lone started activity mounts the shared file system
	 * and signals resume.
	 */
	private static boolean isPaused = true;

	/**
	 * Lazily filled root for every fileSystem value without its own case; restoreFsRoot normally
	 * fills it during initialize.
	 */
	private String otherFsRoot = null;

	private static KDView currentView = null;
	private static KDActivity currentActivity = null;

	static Context applicationContext = null;
	private CoreApplicationParams params;

	public static native void registerCurrentThreadAsMain();

	public static native void unregisterCurrentThreadAsMain();

	public static int registerCurrentThread() { return NativeLibrary.registerCurrentThread(); }

	public static int unregisterCurrentThread() { return NativeLibrary.unregisterCurrentThread(); }

	private static int init() { return NativeLibrary.init(); }

	private static native int shutdown();

	public static native void mountSharedFileSystem();

	private static native void remountSharedFileSystem();

	public static native void unmountSharedFileSystem();

	static native void signalTimerFired(long timerId);

	public static native void deliverEvents();

	private static int kdGFXQueryMainContextYAN(final int id) {
		// Relies on setCurrent having stored a view; while currentView is null, this and every
		// kdGFX method below throws NullPointerException.
		return currentView.getSurfaceView().kdGFXQueryMainContextYAN(id);
	}

	private static int deviceDpi = 0;

	/**
	 * Maps an asset name to its {offset, length} in the package; getAssetOffsetAndLength reads and
	 * writes it only while synchronized on the map itself.
	 */
	private Map assetsCache = new HashMap();
	/**
	 * Availability last seen by onStatusChanged; starting at false means the first AVAILABLE
	 * status always posts an event.
	 */
	private boolean currStatus=false;

	public CoreApplication() {
		super();
	}

	/**
	 * Only the first call does any work; later calls ignore their params even if they differ.
	 * Storing the application context rather than the given one keeps a passed Activity from being
	 * held by a static field.
	 */
	public static void initOnce(final Context context, final CoreApplicationParams params) {
		if (coreApplication == null) {
			applicationContext = context.getApplicationContext();
			coreApplication = new CoreApplication();
			coreApplication.initialize(params);
		}
	}

	/**
	 * The result is cached in deviceDpi, and 0 means not yet computed. If the densityDpi field
	 * cannot be read reflectively, it is derived from density; for example, a density of 1.5 gives
	 * round(160 × 1.5) = 240.
	 */
	public static int getDPI() {
		if (deviceDpi == 0) {
			final DisplayMetrics metrics = new DisplayMetrics();
			final WindowManager wm = (WindowManager)
					applicationContext.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(metrics);
			try {
				final Field field = DisplayMetrics.class.getField("densityDpi");
				deviceDpi = field.getInt(metrics);
			} catch (Throwable e) {
				deviceDpi = Math.round(160 * metrics.density);
			}
		}
		return deviceDpi;
	}

	public static CoreApplicationParams getCoreApplicationParams() {
		return coreApplication.params;
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}

	/**
	 * Order matters: the native library must be loaded before restoreFsRoot, because on a first
	 * launch that path calls getAppNameFromNative. The loader first tries a library named with
	 * "_local" appended (name "foo" tries "foo_local") and falls back to NativeLibrary.load with
	 * the plain name. The native init runs only after the root is restored.
	 */
	private void initialize(final CoreApplicationParams params) {
		this.params = params;
		mainThreadHandler = new Handler(applicationContext.getMainLooper());

		try {
			System.loadLibrary(params.getNativeLibraryName() + "_local");
		} catch (UnsatisfiedLinkError e) {
			NativeLibrary.load(params.getNativeLibraryName());
		}
		restoreFsRoot();
		init();
		isDeviceIdSupported = params.getAppDeviceIdAuthority() != null;
		isAuthSupported = params.getAppAuthAuthority() != null;
		if (isDeviceIdSupported) {
			DeviceIdProvider.init(params);
		}
		if (isAuthSupported) {
			AuthProvider.params = params;
			AuthProvider.authority = "ru.yandex.auth." + AuthProvider.params.getAppAuthAuthority();
			AuthProvider.contentUri = "content://" + AuthProvider.authority;
			Uri.parse(AuthProvider.contentUri + "/accounts");
			AuthProvider.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
			AuthProvider.uriMatcher.addURI(AuthProvider.authority, "accounts", 0);
		}
	}

	public void addPauseResumeListener(final PauseResumeListener listener) {
		pauseResumeListeners.put(listener, null);
	}

	public void removePauseResumeListener(final PauseResumeListener listener) {
		if (listener != null) {
			pauseResumeListeners.remove(listener);
		}
	}

	/**
	 * Iterates over a copy so that listeners can add or remove themselves during the callback
	 * without a ConcurrentModificationException. An exception from one listener is swallowed so
	 * the rest still run, and the native event is posted only after every listener has run.
	 */
	private void signalApplicationPaused() {
		for (Iterator it = new WeakHashMap(pauseResumeListeners).keySet()
				.iterator(); it.hasNext();) {
			final PauseResumeListener l = (PauseResumeListener) it.next();
			try {
				l.onPaused();
			} catch (Exception e) {
			}
		}
		sendEvent(new int[]{45});
	}

	/**
	 * Mirror of signalApplicationPaused: same snapshot and swallow rules, calling onResumed, then
	 * posting its own event code.
	 */
	private void signalApplicationResumed() {
		for (Iterator it = new WeakHashMap(pauseResumeListeners).keySet()
				.iterator(); it.hasNext();) {
			final PauseResumeListener l = (PauseResumeListener) it.next();
			try {
				l.onResumed();
			} catch (Exception e) {
			}
		}
		sendEvent(new int[]{46});
	}

	/**
	 * Also requires write permission, so an existing read-only directory counts as absent for both
	 * the shared-root checks and setRootForShared.
	 */
	private static boolean isDirExists(final String dir) {
		final File f = new File(dir);
		return (f.exists() && f.isDirectory() && f.canWrite());
	}

	static boolean isSdcardAvailable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * External path built from the native app name, e.g. a name "app" gives "/sdcard/app/data";
	 * getLocalStorageDirectory builds the same suffix under the app's private files directory.
	 */
	private String getExternalStorageDirectory() {
		return "/sdcard/" + getAppNameFromNative() + "/data";
	}

	private String getLocalStorageDirectory() {
		return applicationContext.getFilesDir().getAbsolutePath() + "/"
				+ getAppNameFromNative() + "/data";
	}

	public static void onActivityStart(final Activity activity) {
		++runningActivityCount;
	}

	/**
	 * The app-wide resume fires only when exactly one activity is started and the app is still
	 * marked paused; it mounts the shared file system before telling listeners. Independently, if
	 * the resumed activity is the current one and not yet active, its job is started when needed
	 * and setActive(true) follows.
	 */
	public static void onActivityResume(final Activity activity) {
		if (runningActivityCount == 1 && isPaused) {
			isPaused = false;

			mountSharedFileSystem();
			coreApplication.signalApplicationResumed();
		}

		if (activity == currentActivity && !isActive) {
			if (!currentActivity.isStarted)
				currentActivity.startJob();
			setActive(true);
		}
	}

	/**
	 * Only the current activity can deactivate; pausing any other activity leaves isActive
	 * unchanged.
	 */
	public static void onActivityPause(final Activity activity) {
		if (activity == currentActivity && isActive) {
			setActive(false);
		}
	}

	/**
	 * When the last started activity stops, the shared file system is unmounted and pause is
	 * signalled, which pairs with the mount done in onActivityResume.
	 */
	public static void onActivityStop(final Activity activity) {
		--runningActivityCount;
		if (runningActivityCount == 0 && !isPaused) {
			isPaused = true;

			unmountSharedFileSystem();
			coreApplication.signalApplicationPaused();
		}
	}

	public static KDActivity getActivity() {
		return currentActivity;
	}

	public static KDView getView() {
		return currentView;
	}

	public static String getAppNameFromNative() { return NativeLibrary.getAppName(); }

	public static native String getAppFileSystemRootFromNative();

	public static CoreApplication getCoreApplication() {
		if (coreApplication == null) {
			// Thrown when any code path needs the instance before initOnce has run.
			throw new RuntimeException("here CoreApplication must exists!");
		}
		return coreApplication;
	}

	public static void setCurrent(final KDActivity activity, final KDView view) {
		currentActivity = activity;
		currentView = view;
	}

	/**
	 * Creates the signal-strength listener lazily, choosing the old implementation below SDK 7.
	 * Nothing happens unless the state actually changes: activating registers the listener and
	 * posts one event, while deactivating first clears lastSignalStrengthKnown, then unregisters
	 * and posts another.
	 */
	private static void setActive(final boolean b) {
		if (internalSignalStrengthListener == null) {
			if (SDK_INT < 7)
				internalSignalStrengthListener = new InternalSignalStrengthListenerOld();
			else
				internalSignalStrengthListener = new InternalSignalStrengthListenerNew();
		}

		if (isActive != b) {
			isActive = b;
			if (isActive) {
				internalSignalStrengthListener
						.register(applicationContext);
				postEvent(new int[]{118});
			} else {
				SignalStrengthRequest.lastSignalStrengthKnown = false;
				internalSignalStrengthListener
						.unregister(applicationContext);
				postEvent(new int[]{117});
			}
		}
	}

	public static boolean getIsDeviceIdSupported() {
		return isDeviceIdSupported;
	}

	/**
	 * A stored id wins. Otherwise every installed content provider is scanned
	 * (queryContentProviders with null and 0, 0 lists all), only exported ones whose authority has
	 * the device-id prefix are queried, and the first non-null answer is saved and returned. It
	 * returns null when no provider answers.
	 */
	public static String getDeviceId() {
		String deviceId = DeviceIdStore.load(applicationContext);
		if (deviceId == null) {
			final Context context = applicationContext;
			deviceId = null;
			final ContentResolver contentResolver = context
					.getContentResolver();
			final PackageManager pm = context
					.getPackageManager();
			for (final Iterator iterator = pm.queryContentProviders(
					null, 0, 0).iterator(); iterator.hasNext();) {
				final ProviderInfo pi = (ProviderInfo) iterator.next();
				if (pi.exported
						&& pi.authority
						.startsWith("ru.yandex.device.id.")) {
					deviceId = DeviceIdStore.queryProvider(contentResolver,
							pi);
					if (deviceId != null) {
						break;
					}
				}
			}
			if (deviceId != null) {
				DeviceIdStore
						.save(applicationContext, deviceId);
			}
			return deviceId;
		}
		return deviceId;
	}

	public static void setDeviceId(final String deviceId) {
		DeviceIdStore.save(applicationContext, deviceId);
	}

	public static String[] getAuthPair() {
		if (!isAuthSupported) {
			return null;
		}
		final Context appctxt = getApplicationContext();
		final ContentResolver cr = appctxt.getContentResolver();
		final PackageManager pm = appctxt.getPackageManager();

		AuthAccount ar = null;
		final ProviderInfo mailPi = pm.resolveContentProvider(
				Uri.parse("content://mail/accounts").getAuthority(), 0);
		if (mailPi != null) {
			ar = AuthAccountReader.readAccount(cr, mailPi);
		}
		if (ar == null) {
			PROV:
			for (final Iterator iterator = pm.queryContentProviders(
					null, 0, 0).iterator(); iterator.hasNext(); ) {
				final ProviderInfo pi = (ProviderInfo) iterator.next();
				if (pi.exported
						&& pi.authority.startsWith("ru.yandex.auth.")) {
					ar = AuthAccountReader.readAccount(cr, pi);
					if (ar != null) {
						break PROV;
					}
				}
			}
		}
		if (ar == null || ar.login == null || ar.token == null) {
			return null;
		}
		final int atIdx = ar.login.indexOf('@');
		return new String[]{
				atIdx > 0 ? ar.login.substring(0, atIdx) : ar.login,
				ar.token
		};
	}

	/**
	 * Prefers a root whose yandexmaps folder already exists, first on the nested external card,
	 * then on /mnt/sdcard, and otherwise uses the platform's external storage directory.
	 */
	private String getDefaultRootForShared() {
		if (isDirExists("/mnt/sdcard/external_sd/yandexmaps")) {
			return "/mnt/sdcard/external_sd";
		}
		if (isDirExists("/mnt/sdcard/yandexmaps")) {
			return "/mnt/sdcard";
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * The first resolution writes the default into the global setting, so later calls and other
	 * apps reuse it. Even a stored root is returned as null when it is not an existing, writable
	 * directory at call time.
	 */
	private String getRootForShared() {
		String rootForShared = readRootForSharedFromGlobalSettings();
		if (rootForShared == null) {
			rootForShared = getDefaultRootForShared();
			writeRootForSharedToGlobalSettings(rootForShared);
		}

		if (rootForShared == null) {
			assert false;
		} else if (!isDirExists(rootForShared)) {
			rootForShared = null;
		}
		return rootForShared;
	}

	/**
	 * Accepts only an existing, writable directory; it persists the path globally, then asks
	 * native code to remount, and returns true. Any other input leaves the setting unchanged and
	 * returns false.
	 */
	public static boolean setRootForShared(final String rootForShared) {
		boolean result = false;
		if (rootForShared == null) {
			assert false;
		} else if (isDirExists(rootForShared)) {
			writeRootForSharedToGlobalSettings(rootForShared);
			remountSharedFileSystem();
			result = true;
		}
		return result;
	}

	public static String readRootForSharedFromGlobalSettings() {
		return android.provider.Settings.System.getString(
				applicationContext.getContentResolver(),
				SHARED_FS_MOUNT_POINT_KEY);
	}

	private static void writeRootForSharedToGlobalSettings(final String path) {
		android.provider.Settings.System.putString(
				applicationContext.getContentResolver(),
				SHARED_FS_MOUNT_POINT_KEY, path);
	}

	/**
	 * The RES and DATA roots come from ApplicationInfo, so they share its null result when the
	 * package lookup fails.
	 */
	private String getRootForFileSystemImpl(final int fileSystem) {
		switch (fileSystem) {
			case RFS_RES:
				return getApkPath();
			case RFS_DATA:
				return getDataPath();
			case RFS_SHARED:
				return getRootForShared();
			default:
				// Picks external storage when it is mounted, otherwise private storage, and keeps
				// the choice for the rest of the process.
				if (otherFsRoot == null) {
					if (isSdcardAvailable()) {
						otherFsRoot = getExternalStorageDirectory();
					} else {
						otherFsRoot = getLocalStorageDirectory();
					}
				}
				return otherFsRoot;
		}
	}

	private static String getRootForFileSystem(final int fileSystem) {
		return getCoreApplication().getRootForFileSystemImpl(fileSystem);
	}

	private static String getApkPath() {
		return getCoreApplication().getApplicationInfo().publicSourceDir;
	}

	private static String getDataPath() {
		return getCoreApplication().getApplicationInfo().dataDir;
	}

	/**
	 * A saved value always wins, even if storage availability has changed since it was saved. On
	 * the first launch the root is computed through the default branch (RFS_TMP) while otherFsRoot
	 * is still null, and then persisted. mkdirs makes sure the directory exists, and its result is
	 * ignored.
	 */
	private void restoreFsRoot() {
		final SharedPreferences sp = applicationContext.getSharedPreferences(
				coreApplicationPrefs, Context.MODE_PRIVATE);
		if (sp.contains(otherFsRootKey)) {
			otherFsRoot = sp.getString(otherFsRootKey, "");
		} else {
			otherFsRoot = getRootForFileSystem(RFS_TMP);
			final SharedPreferences.Editor editor = sp.edit();
			editor.putString(otherFsRootKey, otherFsRoot);
			editor.commit();
		}
		new File(otherFsRoot).mkdirs();
	}

	/**
	 * Returns null when the package manager cannot find this app's own package name.
	 */
	private ApplicationInfo getApplicationInfo() {
		final Context context = applicationContext;
		final String appName = context.getPackageName();
		ApplicationInfo ai = null;
		try {
			ai = context.getPackageManager().getApplicationInfo(appName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ai;
	}

	private static native void doStartJob(int jobUT);

	private static native void doStopJob(int jobUT);

	private static native void doRedraw();

	private static void postEvent(int[] args) { NativeLibrary.postEvent(args); }

	/**
	 * Opens CrashHandler as a new task, which is required when starting an activity from the
	 * application context, unless the native build id contains "master_market".
	 */
	private static void onNativeCrashed() {
		if (!getAppBuildIdFromNative().contains("master_market")) {
			final RuntimeException ex = new RuntimeException(
					"crashed here (native trace should follow after the Java trace)");
			final Intent i = new Intent(applicationContext,
					CrashHandler.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			applicationContext.startActivity(i);
		}
	}

	/**
	 * Sends the failed condition, source file and line to AssertHandler as intent extras.
	 */
	private static void onNativeAssertionFailed(final String condition,
												final String file, final int line) {
		final Intent i = new Intent(applicationContext,
				AssertHandler.class);
		i.putExtra("condition", condition);
		i.putExtra("file", file);
		i.putExtra("line", line);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		applicationContext.startActivity(i);
	}

	private static void onStopJobRequired() {
		CoreApplication.getActivity().onStopRequired();
	}

	/**
	 * Blocks the calling thread in its Looper until quitEventLoop is called on that same thread,
	 * since myLooper belongs to the caller.
	 */
	public static void runEventLoop() {
		Looper.loop();
	}

	public static void quitEventLoop() {
		Looper.myLooper().quit();
	}

	/**
	 * Every call posts the same shared EventDeliveryTask instance to the given handler's thread.
	 */
	public static void signalThreadWithNativeEventLoop(
			final Handler nativeThreadHandler) {
		nativeThreadHandler.post(deliver);
	}

	/**
	 * Returns the listener as an opaque handle, which must be passed back unchanged to
	 * removeAccelerometerListener; delay is passed straight to SensorManager as the sampling rate.
	 */
	public static Object addAccelerometerListener(final long nativePtr,
												  final int delay) {
		final SensorManager sensorManager = (SensorManager) applicationContext
				.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		final AccelerometerListener accelerometerListener = new AccelerometerListener(
				nativePtr);

		sensorManager.registerListener(accelerometerListener, accelerometer,
				delay);
		return accelerometerListener;
	}

	public static void removeAccelerometerListener(final Object object) {
		final SensorManager sensorManager = (SensorManager) applicationContext
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.unregisterListener((AccelerometerListener) object);
	}

	public static Object createCompass(final long nativePtr) {
		final Compass scanner = new Compass(nativePtr);
		return scanner;
	}

	public static Object createWifiScanRequest(final long nativePtr) {
		final WifiScanRequest scanner = new WifiScanRequest(nativePtr);
		return scanner;
	}

	public static Object createTelephonyNetworkInfoRequest(final long nativePtr) {
		final TelephonyNetworkInfoRequest scanner = new TelephonyNetworkInfoRequest(
				nativePtr);
		return scanner;
	}

	public static Object createNetworkReachabilityListener(final long nativePtr) {
		return new NetworkReachabilityListener(nativePtr, applicationContext);
	}

	public static Object createSignalStrengthRequest(final long nativePtr) {
		final SignalStrengthRequest scanner = new SignalStrengthRequest(
				nativePtr);
		return scanner;
	}

	public static int getNetworkReachabilityStatus() {
		return NetworkReachabilityListener
				.getNetworkReachabilityStatus(applicationContext);
	}

	/**
	 * Prepares a Looper only when the thread has none; the Handler is bound to this thread and
	 * processes messages only while runEventLoop is running there.
	 */
	public static Handler createHandlerForCurrentThread() {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		return new Handler();
	}

	/**
	 * The listener is created once and reused, so the stop call unregisters the same instance that
	 * start registered.
	 */
	public static void startListeningTelephonySignalStrength() {
		if (signalStrengthListener == null) {
			signalStrengthListener = new SignalStrengthListener();
		}
		((TelephonyManager) applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE)).listen(
				signalStrengthListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
	}

	public static void stopListeningTelephonySignalStrength() {
		((TelephonyManager) applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE)).listen(
				signalStrengthListener, PhoneStateListener.LISTEN_NONE);
	}

	public static void startListeningCurrentTelephonyNetwork() {
		if (telephonyListener == null) {
			telephonyListener = new TelephonyListener();
		}
		((TelephonyManager) applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE)).listen(
				telephonyListener, PhoneStateListener.LISTEN_SERVICE_STATE
						| PhoneStateListener.LISTEN_CELL_LOCATION);
	}

	public static void stopListeningCurrentTelephonyNetwork() {
		((TelephonyManager) applicationContext
				.getSystemService(Context.TELEPHONY_SERVICE)).listen(
				telephonyListener, PhoneStateListener.LISTEN_NONE);
	}

	public static CoreApplication$KDTimer kdSetTimer(final long interval, final int clockType,
									 final long delay, final long eventUserData) {
		return new CoreApplication$KDTimer(clockType != 61, interval, delay, eventUserData);
	}

	/**
	 * A timer may be cancelled only from the thread that created it: any other thread gets -1 and
	 * the timer keeps running; success returns 0.
	 */
	public static int kdCancelTimer(final CoreApplication$KDTimer timer) {
		if (!timer.callerThread.equals(Thread.currentThread())) {
			return -1;
		}
		timer.cancel();
		return 0;
	}

	public static void sendEvent(final int[] data) {
		postEvent(data);
	}

	/**
	 * An id that is not running is ignored silently, unlike stopJob, which throws.
	 */
	public static void forceStopJob(final int utid) {
		if (coreApplication.runningJobs.containsKey(utid)) {
			((KDActivity) coreApplication.runningJobs.get(utid))
					.onStopRequired();
		}
	}

	/**
	 * Only the app's pak name is resolved, through an asset with ".mp3" appended; app name "app"
	 * looks up "app.pak.mp3". The offset and length inside the package are cached. An IOException
	 * leaves {-1, -1}, and that result is cached too, so the failure is not retried; any other
	 * path returns a fresh {-1, -1}.
	 */
	private static int[] getAssetOffsetAndLength(final String path) {
		final String appName = coreApplication.getAppNameFromNative() + ".pak";
		if (path.equals(appName)) {
			final String mp3assetName = path + ".mp3";

			synchronized (coreApplication.assetsCache) {
				if (coreApplication.assetsCache.containsKey(mp3assetName)) {
					return (int[]) coreApplication.assetsCache.get(mp3assetName);
				}
				final int[] res = new int[]{-1, -1};
				try {
					final AssetFileDescriptor pfd = applicationContext
							.getAssets().openFd(mp3assetName);
					// a missing descriptor is not cached
					if (pfd == null) {
						return res;
					}
					res[0] = (int) pfd.getStartOffset();
					res[1] = (int) pfd.getLength();

					pfd.close();
				} catch (final IOException io) {
				}
				coreApplication.assetsCache.put(mp3assetName, res);
				return res;
			}
		}
		return new int[]{-1, -1};
	}

	private static void kdGFXRequestRedraw() {
		currentView.getSurfaceView().kdGFXRequestRedraw();
	}

	private static void kdGFXInitLoaderYAN() {
		currentView.getSurfaceView().kdGFXInitLoaderYAN();
	}

	private static void kdGFXShutdownLoaderYAN() {
		currentView.getSurfaceView().kdGFXShutdownLoaderYAN();
	}

	private static void kdGFXEnterLoaderYAN() {
		currentView.getSurfaceView().kdGFXEnterLoaderYAN();
	}

	private static void kdGFXChangeLoaderYAN(final boolean b) {
		currentView.getSurfaceView().kdGFXChangeLoaderYAN(b);
	}

	private static void kdGFXLeaveLoaderYAN() {
		currentView.getSurfaceView().kdGFXLeaveLoaderYAN();
	}

	public static void redraw() {
		doRedraw();
	}

	public static native String getAppBuildIdFromNative();

	/**
	 * Expects a build id with at least two ';' parts, the second shaped "branch:ver"; "x;main:12"
	 * gives branch "main" and ver "12". Fewer parts make the getters throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String[] getAppBuildIdSplited() {
		return getAppBuildIdFromNative().split(";");
	}

	public static String getAppBuildIdBranch() {
		return getAppBuildIdSplited()[1].split(":")[0];
	}

	public static String getAppBuildIdVer() {
		return getAppBuildIdSplited()[1].split(":")[1];
	}

	private static TelephonyListener telephonyListener;
	private static SignalStrengthListener signalStrengthListener;
	private static InternalSignalStrengthListener internalSignalStrengthListener = null;
	/**
	 * Maps job id to the KDActivity that owns it; startJob and stopJob keep exactly one entry per
	 * running id.
	 */
	private static final HashMap runningJobs = new HashMap();

	private static Runnable deliver = new EventDeliveryTask();

	/**
	 * A duplicate id throws before anything is started. The entry is recorded before the native
	 * start so that forceStopJob can already find it.
	 */
	public static void startJob(final int utid, final KDActivity activity) {
		if (runningJobs.containsKey(utid)) {
			throw new IllegalStateException(
					"Here runningJobs can't contain this jobID! " + utid);
		}
		runningJobs.put(utid, activity);
		doStartJob(utid);
	}

	/**
	 * The entry is removed before the native stop; an unknown id throws instead of being ignored.
	 */
	public static void stopJob(final int utid) {
		if (!runningJobs.containsKey(utid)) {
			throw new IllegalStateException(
					"Here runningJobs MUST contain this jobID! " + utid);
		}
		runningJobs.remove(utid);
		doStopJob(utid);
	}

	public static void startGPS() {
		final Context appContext = getApplicationContext();
		final LocationManager lm = (LocationManager) appContext
				.getSystemService(Context.LOCATION_SERVICE);
		if (lm != null) {
			try {
				// A minimum time and distance of 0 ask for every fix. Any exception, for example
				// from a missing provider or permission, is swallowed, so GPS just stays off.
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
						coreApplication);
			} catch (final Exception e) {
			}
		}
	}

	public static void stopGPS() {
		final Context appContext = getApplicationContext();
		final LocationManager lm = (LocationManager) appContext
				.getSystemService(Context.LOCATION_SERVICE);
		if (lm != null) {
			lm.removeUpdates(coreApplication);
		}
	}

	@Override
	public void onLocationChanged(final Location location) {
		sendLocation(location, 2);
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status,
								final Bundle extras) {
		// Posts only when availability flips and sends the raw status code; repeated statuses with
		// the same availability post nothing.
		final boolean newStatus = (status == LocationProvider.AVAILABLE);
		if (newStatus != currStatus) {
			postEvent(new int[]{102, status});
		}
		currStatus = newStatus;
	}

	/**
	 * Native code gets fixed-point integers: latitude and longitude in millionths of a degree,
	 * e.g. 55.75 becomes 55750000. Speed, bearing, accuracy and altitude are scaled by 10, with -1
	 * when absent, except that a missing accuracy becomes 10 × 25 = 250. points is appended last.
	 */
	void sendLocation(final Location loc, final int points) {
		final int lat = (int) (loc.getLatitude() * 1000000);
		final int lon = (int) (loc.getLongitude() * 1000000);
		final int speed = (int) (loc.hasSpeed() ? 10.0 * loc.getSpeed() : -1);
		final int course = (int) (loc.hasBearing() ? 10.0 * loc.getBearing() : -1);
		final int accuracy = (int) (loc.hasAccuracy() ? 10.0 * loc.getAccuracy()
				: (10 * DEFAULT_ACCURACY_METERS));
		final int altitude = (int) (loc.hasAltitude() ? 10 * loc.getAltitude()
				: -1);
		postEvent(new int[]{101, lat, lon, speed, course, accuracy,
				altitude, points});
	}

	/**
	 * Stays 3 if the reflective read in the static block below fails.
	 */
	public static int SDK_INT = 3;

	// Build.VERSION.SDK_INT is read by reflection because SDK 3 lacks it
	static {
		try {
			if (Build.VERSION.SDK.equals("3"))
				SDK_INT = 3;
			else {
				final Field f = Build.VERSION.class.getField("SDK_INT");
				if (f != null)
					SDK_INT = f.getInt(null);
			}
		} catch (final Throwable e) {
		}
	}

	/**
	 * Bound to the main Looper by initialize, and null before initOnce has run.
	 */
	static Handler getMainThreadHandler() {
		return mainThreadHandler;
	}
}
