/*
 * Offers log methods for each level. Each takes either a tag string or a Class, with an optional
 * Throwable. Public flags sit alongside, which callers can test before building log text.
 */
package com.yandex.promolib.utils;

/**
 * Logging helpers. Logging is disabled, so all methods do nothing.
 */
public final class DebugUtils {
	
	private static final String TAG = "com.yandex.promolib.YPL_TAG";
	/**
	 * These are constant expressions, so code guarded by if (DEBUG) is unreachable while DEBUG is
	 * false. Changing a flag requires the calling classes to be rebuilt, because they hold the
	 * constant value.
	 */
	public static final boolean DEBUG = false;
	public static final boolean DEBUG_V = true;
	public static final boolean DEBUG_I = true;
	public static final boolean DEBUG_E = true;
	public static final boolean DEBUG_W = true;
	public static final boolean DEBUG_D = true;
	private static final boolean DEBUG_GT = true;
	public static final boolean DEBUG_BIG_DATA = false;
	
	private DebugUtils() {
	}

	/**
	 * Arguments are still evaluated before each call, so building a message string costs time even
	 * though nothing is written.
	 */
	public static final  void logV(String tag, String msg) {
	}
	public static final  void logV(String tag, String msg, Throwable tr) {
	}
	public static final  void logV(Class cls, String msg) {
	}
	public static final  void logV(Class cls, String msg, Throwable e) {
	}

	public static final  void logI(String tag, String msg) {
	}
	public static final  void logI(String tag, String msg, Throwable tr) {
	}
	public static final  void logI(Class cls, String msg) {
	}
	public static final  void logI(Class cls, String msg, Throwable e) {
	}

	public static final  void logE(String tag, String msg) {
	}
	public static final  void logE(String tag, String msg, Throwable tr) {
	}
	public static final  void logE(Class cls, String msg) {
	}
	public static final  void logE(Class cls, String msg, Throwable e) {
	}

	public static final  void logW(String tag, String msg) {
	}
	
	public static final  void forceLogW(String tag, String msg) {	        
	}
		
	public static final  void forceLogW(Class cls, String msg){
	}
	public static final  void forceLogW(Class cls, String msg, Throwable e){
	}
	
	public static final  void logW(Class cls, String msg) {
	}
	public static final  void logW(Class cls, String msg, Throwable e) {
	}
	public static final  void forceLogW(String tag, String msg, Throwable tr) {	        
	}
	public static final  void logW(String tag, String msg, Throwable tr) {
	}

	public static final  void logD(String tag, String msg) {
	}
	public static final  void logD(String tag, String msg, Throwable e) {
	}
	public static final  void logD(Class cls, String msg) {
	}
	public static final  void logD(Class cls, String msg, Throwable e){
	}
}
