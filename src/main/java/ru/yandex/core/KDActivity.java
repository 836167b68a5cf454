/*
 * Base activity that hosts a KDView and forwards lifecycle, key and low-memory events to
 * CoreApplication, mostly as integer event arrays. onCreate force-stops any job with this
 * activity's id, builds the window through the subclass factory and makes it current, as onStart
 * and onResume do again. startJob and stopJobIfNeed share isStarted, so the job is stopped at most
 * once, either by onStopRequired or by onDestroy.
 */
package ru.yandex.core;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.Window;


public abstract class KDActivity extends Activity {
	public KDView window;
	
	boolean isPaused = false;
	boolean isStarted = false;
	
	private boolean isMenuKeyPressed = false;
	private boolean isMenuKeyReleased = true;

	private void stopJobIfNeed() {
		if (isStarted) {
			isStarted = false;
			CoreApplication.stopJob(getJobID());
		}
	}
	
	protected abstract KDView createKDWindow(Application application);
	protected abstract int getJobID();
	
	@Override
	public void onBackPressed() {
		CoreApplication.sendEvent(new int[]{56, 40961, 1});
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// refresh the window shortly after the configuration change
		window.postDelayed(new WindowRefreshTask(this), 250);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// restart Job
		CoreApplication.forceStopJob(getJobID());
		
		// hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		isMenuKeyPressed = false;
		isMenuKeyReleased = true;
		
		// create KDWindow
		window = createKDWindow(getApplication());
		
		CoreApplication.setCurrent(this, window);
		
		setContentView(window);
	}

	@Override
	protected void onDestroy() {
		stopJobIfNeed();
		
		super.onDestroy();
	}

    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		// Only the first down after a release arms isMenuKeyPressed. Key repeats while the key is
		// held change nothing, so onKeyUp sends the menu event once per press.
		if ((keyCode == KeyEvent.KEYCODE_MENU)) {
			if (isMenuKeyReleased) {
				isMenuKeyReleased = false;
				isMenuKeyPressed = true;
			}
	    }
		
	    // Below SDK 5 the framework never calls onBackPressed, so back is routed there by hand and
	    // consumed; on later platforms it is reached through super.
	    if (keyCode == KeyEvent.KEYCODE_BACK && CoreApplication.SDK_INT < 5) {
	    	onBackPressed();
    	} else {
	    	result = super.onKeyDown(keyCode, event);
	    }

		return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = true;
		
		// An armed release gives haptic feedback, sends the menu event and consumes the key. An
		// unarmed one, for example after onSearchRequested cleared the flag, goes to super.
		if ((keyCode == KeyEvent.KEYCODE_MENU)) {
	    	isMenuKeyReleased = true;
	    	if (isMenuKeyPressed) {
	    		isMenuKeyPressed = false;
	    		window.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
	    		CoreApplication.sendEvent(new int[]{56, 40963, 1});
	    		return result;
	    	}
	    }
		
		result = super.onKeyUp(keyCode, event);
		
		return result;
	}
    
	@Override
	public void onLowMemory() {
		// Send low memory warning
		CoreApplication.sendEvent(new int[]{104});

		// call super
		super.onLowMemory();
	}
	
	@Override
	protected void onPause() {
		isPaused = true;
		
		CoreApplication.onActivityPause(this);
		
		window.getSurfaceView().onPause();
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		CoreApplication.setCurrent(this, window);
		
		isPaused = false;
		
		window.getSurfaceView().onResume();
		
		
		super.onResume();
		
		
		CoreApplication.onActivityResume(this);
		
		// beta build report
		String appBetaName = CoreApplication.getCoreApplicationParams().getAppBetaName();
		String appBuildIdBranch = CoreApplication.getAppBuildIdBranch();
		int appBuildIdVer = Integer.parseInt(CoreApplication.getAppBuildIdVer()); 
		
		// Reports only when the beta name and branch are non-empty, the beta name contains neither
		// master nor release, and the build version is above zero.
		if (appBetaName != null && appBetaName.length() > 0 && appBuildIdBranch != null && appBuildIdBranch.length() > 0 && 
				!appBetaName.contains("master") && !appBetaName.contains("release") &&
				appBuildIdVer > 0) {
			Object[] params = {
					this,
					appBetaName, CoreApplication.getAppBuildIdBranch(), 
					appBuildIdVer};
			new BetaInfoReporter();
		}
	}
	
	@Override
	public boolean onSearchRequested() {
		// Disarms the menu key so its coming release sends no menu event; returning false tells
		// the framework no search was started.
		isMenuKeyPressed = false;
		CoreApplication.sendEvent(new int[]{56, 40962, 1});
		return false;
	}

	@Override
    protected void onStart() {
    	super.onStart();
    	
    	// start current
    	CoreApplication.setCurrent(this, window);
    	
    	// notify
    	CoreApplication.onActivityStart(this);
    }
    
	@Override
    protected void onStop() {
		super.onStop();
    	
    	// notify
    	CoreApplication.onActivityStop(this);
    }
	
	public void onStopRequired() {
		CoreApplication.onActivityPause(this);
		stopJobIfNeed();
		finish();
	}
	
	void startJob() {
		isStarted = true;
		CoreApplication.startJob(getJobID(), this);
	}
}
