/*
 * Records the app's version code in a private preferences file and tells whether the app is new or
 * was upgraded since the value was last stored. Both public methods write the installed code when
 * none is stored; only isUpdateApplicationCode also writes it when it has grown.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class UpdateApplicationUtil {

	public static final String TAG = UpdateApplicationUtil.class.getSimpleName();

	private static final String PREFS_VERSION_UPDATED = "prefs_version_updated";
	private static final String IS_VERSION_CODE_UPDATED = "is_version_code_updated";

	/**
	 * Calling this before isUpdateApplicationCode stores the current code first, so that method's
	 * first-run case then reports false.
	 */
	public static void initUpdatePreferences(Activity activity) {
		int versionCode = getVersionCode(activity);
		
		SharedPreferences prefs = getSharedPreferences(activity);
		if (!prefs.contains(IS_VERSION_CODE_UPDATED)) {
			saveVersionCodeToPreferences(prefs, versionCode);
		}
	}

	/**
	 * Возвращает true, если сохранённой версии ещё нет или текущая версия приложения выше сохранённой
	 */
	public static boolean isUpdateApplicationCode(Activity activity) {
		int versionCode = getVersionCode(activity);
		
		boolean isUpdate = false;
		SharedPreferences prefs = getSharedPreferences(activity);
		if (!prefs.contains(IS_VERSION_CODE_UPDATED)) {
			isUpdate = true;
			// Saving the new code makes the result true once per upgrade: stored 10 and current 12
			// returns true and saves 12, and the next call returns false. A lower current code
			// returns false and keeps the stored value.
			saveVersionCodeToPreferences(prefs, versionCode);
		} else {
			int prefVersionCode = prefs.getInt(IS_VERSION_CODE_UPDATED, 0);
			if (versionCode > prefVersionCode) {
				isUpdate = true;
                saveVersionCodeToPreferences(prefs, versionCode);

			}
		}
		return isUpdate;
	}

	private static SharedPreferences getSharedPreferences(Activity activity) {
		return activity.getSharedPreferences(PREFS_VERSION_UPDATED, Activity.MODE_PRIVATE);
	}

	/**
	 * Получить текущую версию приложения
	 */
	private static int getVersionCode(Activity activity) {
		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return versionCode;
	}

	/**
	 * Сохранить информацию о версии
	 */
	private static void saveVersionCodeToPreferences(SharedPreferences prefs, int versionCode) {
		prefs.edit().putInt(IS_VERSION_CODE_UPDATED, versionCode).apply();
	}
}
