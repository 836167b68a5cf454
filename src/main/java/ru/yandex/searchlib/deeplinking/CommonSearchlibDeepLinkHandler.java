/*
 * Acts on a link only when it asks to show the bar, and then hands that to the install manager.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.InstallManager;

/**
 * The links that no other handler takes: "searchlib://...?show_bar=true" offers the bar.
 */
public class CommonSearchlibDeepLinkHandler implements DeepLinkHandlerManager.Handler {
    @NonNull
    private final InstallManager installManager;

    public CommonSearchlibDeepLinkHandler(@NonNull final InstallManager installManager) {
        this.installManager = installManager;
    }

    @Override
    public boolean handle(@NonNull final Context context, @NonNull final Uri uri, @Nullable final Bundle extras) {
        // A missing parameter counts as false; Android reads "false" or "0" as false and any other
        // value as true, so show_bar=1 also shows the splash.
        if (uri.getBooleanQueryParameter("show_bar", false)) {
            installManager.showSplash();
            return true;
        }
        return false;
    }
}
