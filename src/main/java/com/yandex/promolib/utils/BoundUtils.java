/*
 * Builds BoundItem objects for bound applications, either from a known package name and UID or by
 * looking up the package from the UID through the package manager.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yandex.promolib.service.BoundItem;

/**
 * Library for common manipulations with bound applications.
 *
 * @see BoundItem
 *
 */
public final class BoundUtils {
	
	public static final String TAG = BoundUtils.class.getSimpleName(); 
	
	private BoundUtils(){	
	}

	/**
	 * Creates new {@link BoundItem} object initializing it with entered values.
	 * 
	 * @param cntx
	 *            Application context.
	 * 
	 * @param pkgName
	 *            Application package name.
	 * 
	 * @param uid
	 *            Application UID.
	 * 
	 */
	public static final BoundItem from(final Context cntx, final String pkgName, int uid) {
		// Nothing is checked here; the values go straight to the BoundItem constructor.
		return new BoundItem(cntx, pkgName, uid);
	}

	/**
	 * The method searches appropriate UID in package manager and returns new
	 * {@link BoundItem} object initializing it with entered values.
	 * 
	 * @param cntx
	 *            Application context.
	 *
	 * @param pm
	 *            package manager.
	 * 
	 * @param uid
	 *            Application UID.
	 * 
	 */
	public static final BoundItem findAndInitByUid(Context cntx,
			PackageManager pm,
			int uid) {
		
		BoundItem result = null;
		// Several packages can share one UID; only the first name returned is used.
		String [] pkgNames = pm.getPackagesForUid(uid);
		if ((null != pkgNames) && (pkgNames.length > 0)) {
			String pkgName = pkgNames[0];
			result = BoundUtils.from(cntx, pkgName, uid);
		}

		// Null when the package manager knows no package for this UID, so callers must check the
		// result.
		return result;
	}	
}
