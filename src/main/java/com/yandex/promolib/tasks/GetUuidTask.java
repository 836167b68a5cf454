package com.yandex.promolib.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;
import com.yandex.android.startup.identifier.StartupClientIdentifierProvider;

/*
 * Requests the UUID from the startup client identifier provider and passes it to the receiver.
 */
public class GetUuidTask {
	
	private final ResultReceiver mReceiver;
	private final StartupClientIdentifierProvider mStartupClientIdentifierProvider;
	
	public GetUuidTask(ResultReceiver receiver, StartupClientIdentifierProvider startupClientIdentifierProvider) {
		mReceiver = receiver;
		mStartupClientIdentifierProvider = startupClientIdentifierProvider;
	}

	/*
	 * This method is called by asynchronous callback. It extracts UUID and sends it to the receiver.
	 */
	final void onStartupComplete(StartupClientIdentifierData data) {
		String uuid = data.getUuid();
		if (!TextUtils.isEmpty(uuid)) {
			Bundle data_ = new Bundle();
			data_.putString("UUID", uuid);				
			mReceiver.send(3, data_);
		}
	}
	
	/*
	 * This method is used to initiate request to ClientIdentifier.
	 */
	public void requestUuid(Context context) {		
		mStartupClientIdentifierProvider.requestCallback(context, mCallback);
	}
	
	/*
	 * Callback passed to startup service.
	 */
	StartupClientIdentifierDataCallback mCallback = new StartupClientIdentifierDataCallback() {		
		@Override
		public void onRequestStartupClientIdentifierComplete(StartupClientIdentifierData data) {
			onStartupComplete(data);
		}
	};		
}
