/*
 * Runs at most one CampaignTask at a time and forwards its banner to a result receiver.
 * addSturtUpTask starts a task, or swaps it for one bound to another UID. kill stops the task, and
 * the task calls back onPostExecute when it is done. All three guard mCampaignTask with mSync.
 */
package com.yandex.promolib.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.Utils;

public class TaskHelper implements TaskExecutable {

	private static final String TAG = TaskHelper.class.getSimpleName();

	private final Context mContext;
	
	private CampaignTask mCampaignTask;	
	private ResultReceiver mReceiver;
	
	private final Object mSync = new Object();
	
	public TaskHelper(Context ctx) {
		mReceiver = null;
		mContext = ctx;
		
		mCampaignTask = null;
	}

	public void addSturtUpTask(BoundItem application) {
		synchronized (mSync) {
			if (null == mCampaignTask) {
				mCampaignTask = new CampaignTask(application, this);
				mCampaignTask.start();				
			} else {
				// a task for another application replaces the running one
				if (mCampaignTask.getApplication().getUID() != application.getUID()) {
					mCampaignTask.kill();					
					mCampaignTask = new CampaignTask(application, this);
					mCampaignTask.start();
				}
			}
		}
	}
	
	
	public void kill() {
		synchronized (mSync) {
			if (null != mCampaignTask) {				
				mCampaignTask.kill();
			}
			mCampaignTask = null;			
		}	
	}
	
	@Override
	public void onPostExecute(Object task, boolean isOk) {

		if (task instanceof CampaignTask) {
			synchronized (mSync) {												
				CampaignTask campTask = (CampaignTask) task;
								
				// Result code 2 goes out only for a successful, uncancelled task, and only if a
				// receiver is set; otherwise the banner is dropped.
				if (isOk && !campTask.isCancelled()) {					
					Banner b = campTask.getResultBanner();
					Bundle data = new Bundle();					
					Utils.addBannerToBundle(b, data);
					data.putString("DST_PKG",
					campTask.getDestinationPkg());
					if (null != mReceiver) {
						mReceiver.send(2, data);	
					}					
				}
				// The slot is cleared in every case, so the next addSturtUpTask starts a fresh
				// task.
				mCampaignTask = null;
			}			
		}
	}
	
	@Override
	public void onPreExecute(Object task) {}

	public void setReceiver(ResultReceiver receiver) {
		mReceiver = receiver;		
	}
}
