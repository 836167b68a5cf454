/*
 * Abstract getters a subclass implements to supply four configuration strings, including the
 * native library name.
 */
package ru.yandex.core;

public abstract class CoreApplicationParams {
	
	public abstract String getNativeLibraryName();
	public abstract String getAppBetaName();
	public abstract String getAppAuthAuthority();
	public abstract String getAppDeviceIdAuthority();
}
