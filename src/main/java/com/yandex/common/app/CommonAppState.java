/*
 * Holds app-wide components: the context, a Handler, the connectivity receiver, the device info
 * manager and the top sites manager. init creates the instance if needed, then builds each missing
 * component in a fixed order and times the steps with IntervalLogger. Repeat calls keep components
 * that were already built. getInstance returns null until init or the constructor has run, and
 * each getter returns null until initComponents has set its field.
 */
package com.yandex.common.app;

import android.content.Context;
import android.os.Handler;

import com.yandex.common.app.deviceinfo.CommonDeviceInfoManager;
import com.yandex.common.app.deviceinfo.IDeviceInfoManager;
import com.yandex.common.loaders.topsites.TopSitesManager;
import com.yandex.common.util.IntervalLogger;
import com.yandex.common.util.Logger;
import com.yandex.common.util.UniNotifier;

public class CommonAppState {

    static volatile CommonAppState instance = null;

    protected static String prefsName = "com.yandex.common.prefs";

    protected Context context;
    protected TopSitesManager topSitesManager;

    protected Handler handler;
    protected ConnectivityReceiver connectivityReceiver;
	protected IDeviceInfoManager deviceInfoManager;

    private static final Logger logger = Logger.create("CommonAppState");

    final UniNotifier<AppStateListener> listeners = new UniNotifier<AppStateListener>();
    
    public CommonAppState(Context context) {
    	logger.warn("CommonAppState>>>");
    	// The constructor publishes the instance itself, so a subclass created directly also
    	// becomes the instance getInstance returns; init then only calls initComponents on it.
    	instance = this;
        this.context = context;
    	logger.warn("CommonAppState <<<");
    }
    
    public static void init(Context context) {
        if (instance == null) {
            instance = new CommonAppState(context);
        }
        // Runs on every init call, not only the first; the null checks below keep components from
        // earlier calls.
        instance.initComponents();
    }

    protected void initComponents() {
        IntervalLogger intervals = new IntervalLogger("CommonAppState", logger);
        intervals.start();
        // Checkpoint labels only mark steps in the interval log.
        intervals.checkpoint("10");

        if (handler == null) {
            // new Handler() binds to the calling thread's looper and throws on a thread without
            // one, so initComponents must run on a looper thread.
            handler = new Handler();
        }
        intervals.checkpoint("20");

        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver(context);
        }
        intervals.checkpoint("30");

		if(deviceInfoManager == null) {
			deviceInfoManager = new CommonDeviceInfoManager(context);
		}
		intervals.checkpoint("50");

        if (topSitesManager == null) {
            topSitesManager = new TopSitesManager(context, false);
        }
        intervals.checkpoint("70");

        intervals.logTotal();
    }

    public static CommonAppState getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public ConnectivityReceiver getConnectivityReceiver() {
        return connectivityReceiver;
    }

	public TopSitesManager getTopSitesManager() {
		return topSitesManager;
	}

    public IDeviceInfoManager getDeviceInfoManager() {
        return deviceInfoManager;
    }
    
    public void addListener(AppStateListener l) {
        listeners.addListener(l);
    }

	public static String getPrefsName() {
		return prefsName;
	}

	public void setErrorState(boolean hasError) {
        // Do nothing for now
	}
}
