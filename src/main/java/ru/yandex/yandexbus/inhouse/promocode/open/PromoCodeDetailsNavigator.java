/*
 * Builds the optional actions of a promo code as labeled intents and launches them. Each get
 * method reads one action from the PromoCode and returns null when the action is absent. Otherwise
 * it returns a navigation only when the PackageManager finds an activity for the intent, so
 * callers get null for actions the device cannot perform. navigate starts a chosen intent from the
 * stored Context, and goBack delegates to the RootNavigator.
 */
package ru.yandex.yandexbus.inhouse.promocode.open;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils;

import timber.log.Timber;

public class PromoCodeDetailsNavigator implements PromoCodeDetailsContract.Navigator {

    private final PackageManager packageManager;
    private final Context context;
    private final RootNavigator rootNavigator;

    public PromoCodeDetailsNavigator(Context context, RootNavigator rootNavigator) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.rootNavigator = rootNavigator;
    }

    @Nullable
    @Override
    public final NamedAppNavigation getAppNavigation(PromoCode promoCode) {
        PromoCode.AppAction action = promoCode.getAppAction();
        if (action == null) {
            return null;
        }
        // An installed app comes first. A launch intent exists only when the package is installed,
        // and that result is marked launchesApp true.
        if (action.getAppPackage() != null) {
            Intent intent = packageManager.getLaunchIntentForPackage(action.getAppPackage());
            if (intent != null) {
                return new NamedAppNavigation(action.getTitle(), intent, true);
            }
        }
        // Otherwise falls back to viewing the store URI, marked launchesApp false. If neither
        // intent resolves, the method returns null.
        if (action.getAppStore() != null) {
            Intent intent = createViewIntent(action.getAppStore());
            if (intent.resolveActivity(packageManager) != null) {
                return new NamedAppNavigation(action.getTitle(), intent, false);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public final NamedNavigation getLinkNavigation(PromoCode promoCode) {
        PromoCode.LinkAction action = promoCode.getLinkAction();
        if (action == null) {
            return null;
        }
        return createNavigation(action.getTitle(), createViewIntent(action.getLink()));
    }

    @Nullable
    @Override
    public final NamedNavigation getCallNavigation(PromoCode promoCode) {
        PromoCode.CallAction action = promoCode.getCallAction();
        if (action == null) {
            return null;
        }
        return createNavigation(action.getTitle(), IntentUtils.createPhoneIntent(action.getPhone()));
    }

    @Nullable
    @Override
    public final NamedNavigation getShareNavigation(PromoCode promoCode) {
        PromoCode.ShareAction action = promoCode.getShareAction();
        if (action == null) {
            return null;
        }
        // Shares the content as plain text through a chooser. The action title is both the chooser
        // title and the button label.
        Intent sendShareIntent = new Intent()
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, action.getContent());
        Intent intent = Intent.createChooser(sendShareIntent, action.getTitle());
        return createNavigation(action.getTitle(), intent);
    }

    @Override
    public final void goBack() {
        rootNavigator.goBack();
    }

    @Nullable
    private NamedNavigation createNavigation(String name, Intent intent) {
        // resolveActivity returns null when no installed activity accepts the intent. For example,
        // a link with no app able to view it yields no navigation.
        if (intent.resolveActivity(packageManager) != null) {
            return new NamedNavigation(name, intent);
        } else {
            return null;
        }
    }

    private static Intent createViewIntent(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    public final void navigate(NamedNavigation namedNavigation) {
        // addFlags changes the stored intent itself. The new-task flag lets startActivity work
        // when the Context is not an Activity.
        Intent startIntent = namedNavigation.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(startIntent);
        } catch (ActivityNotFoundException e) {
            Timber.d(e);
        }
    }
}
