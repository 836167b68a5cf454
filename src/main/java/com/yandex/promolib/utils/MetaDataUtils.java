package com.yandex.promolib.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataUtils {

    private MetaDataUtils() {
    }

    /**
     * The meta-data that the manifest gives the activity; an empty bundle where it gives none.
     */
    public static Bundle getActivityMetaData(final Activity activity) {
        Bundle result = null;
        try {
            final ActivityInfo info = activity.getPackageManager().getActivityInfo(
                    activity.getComponentName(), PackageManager.GET_META_DATA);
            result = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            result = null;
        }
        return result != null ? result : new Bundle();
    }
}
