/*
 * Timing and default constants shared across the library: the retry sleeps and request timeout in
 * milliseconds, the service kill delay in seconds, and an empty string.
 */
package com.yandex.promolib.utils;

/**
 * Constants used in Yandex.Promo library.
 * 
 */
public final class Consts {

	/**
	 * Sleep mills long period before next attempt comes.
	 */
	public static final int YPL_DEFAULT_NEXT_ATTEMP_LONG_SLEEP_MILLIS = 10 * 1000; // 10s
	public static final int YPL_DEFAULT_NEXT_ATTEMP_SHORT_SLEEP_MILLIS = 3 * 1000; // 3s

	public static final long YPL_SERVICE_KILL_DELAY_SEC = 3;
	
	public static final int YPL_DEFAULT_HOST_REQUEST_TIMEOUT_MILLIS = 15 * 1000; // 15s
	
	public static final String EMPTY_STRING = "";
		
	
}
