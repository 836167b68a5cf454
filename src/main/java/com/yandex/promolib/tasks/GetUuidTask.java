/*
 * Asks an identifier provider for the startup identifiers and, alongside, reads the advertising id
 * on a background thread. requestUuid starts both requests. The provider later calls mCallback,
 * which hands the data to onStartupComplete; that method stores the uuid and device id and sends
 * the uuid to the receiver. The three volatile fields are written from callback and worker threads
 * and read through the getters, which return null until the matching answer arrives.
 */
package com.yandex.promolib.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.yandex.android.startup.identifier.IdentifierProvider;
import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;

/*
 * Requests the UUID from the startup client identifier provider and passes it to the receiver.
 */
public class GetUuidTask {
	
	private final ResultReceiver mReceiver;
	private final IdentifierProvider mStartupClientIdentifierProvider;

	/** The identifiers received last; null until they arrive. */
	private volatile String mUuid;
	private volatile String mDeviceId;
	private volatile String mAdvertisingId;
	
	public GetUuidTask(ResultReceiver receiver, IdentifierProvider startupClientIdentifierProvider) {
		mReceiver = receiver;
		mStartupClientIdentifierProvider = startupClientIdentifierProvider;
	}

	/*
	 * This method is called by asynchronous callback. It extracts UUID and sends it to the receiver.
	 */
	final void onStartupComplete(StartupClientIdentifierData data) {
		// An empty or null uuid ends here. Nothing is stored or sent, so getUuid keeps its earlier
		// value.
		String uuid = data.getUuid();
		if (!TextUtils.isEmpty(uuid)) {
			mUuid = uuid;
			mDeviceId = data.getDeviceId();
			Bundle data_ = new Bundle();
			data_.putString("UUID", uuid);				
			// Sends result code 3 with the uuid under the key "UUID". The device id is only kept
			// for getDeviceId and is not sent.
			mReceiver.send(3, data_);
		}
	}
	
	/*
	 * This method is used to initiate request to ClientIdentifier.
	 */
	public void requestUuid(final Context context) {
		mStartupClientIdentifierProvider.requestIdentifiers(context, mCallback);
		// The application context is passed so that the worker thread does not hold the caller's
		// context.
		requestAdvertisingId(context.getApplicationContext());
	}

	/*
	 * The advertising id comes from Google Play services, off the main thread; it stays null where
	 * they cannot give it.
	 */
	private void requestAdvertisingId(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					mAdvertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
				} catch (Exception e) {
					mAdvertisingId = null;
				}
			}
		}, "GetAdvertisingId").start();
	}

	public String getUuid() {
		return mUuid;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public String getAdvertisingId() {
		return mAdvertisingId;
	}
	
	/*
	 * Callback passed to startup service.
	 */
	StartupClientIdentifierDataCallback mCallback = new StartupClientIdentifierDataCallback() {		
		@Override
		public void onIdentifiersReceived(StartupClientIdentifierData data) {
			onStartupComplete(data);
		}
	};		
}
