/*
 * A network sub-task for the startup request. prepareTask points it at the URL built from the
 * bound application's config, and finishTask counts only HTTP 200 as success.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.URLUtils;

public class StartUpSubTask extends BasePokeNetworkSubTask {
	
	public StartUpSubTask(SubTaskConfiguration taskConfig, BoundItem application) {
		super(taskConfig, application);
	}

	private static final String TAG = StartUpSubTask.class.getSimpleName();
	
	@Override		
	public boolean finishTask() {
		// HTTP 200 OK
		return 200 == getHttpResponseCode();		
	}

	@Override
	public boolean prepareTask() {		
		setHttpUrl(URLUtils.makeStartUpURL(mApplication.getConfig()));
		// A task cancelled before this point reports false.
		return !isCancelled();
	}
}
