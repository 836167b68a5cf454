/*
 * Launches a navigation target directly when there is one candidate, or through the system app
 * chooser when there are several. For several candidates it first reports the offered packages to
 * NavigationStat. On API 22 and above it also attaches a PendingIntent built by
 * SearchUiDeepLinkBuilder, whose IntentSender the chooser invokes after the user picks an app.
 */
package ru.yandex.searchlib.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.deeplinking.SearchUiDeepLinkBuilder;

class ChooserNavigationAction extends BaseNavigationAction {
    @NonNull
    private final String query;

    @NonNull
    private final ChooserIntents intents;

    /**
     * True when the candidates came from matching activity labels against title groups rather than
     * from explicit package names; passed on to stats and the deep link.
     */
    private final boolean fromGroups;

    @NonNull
    private final NavigationStat stat;

    ChooserNavigationAction(@NonNull String query,
                            @NonNull String name,
                            @NonNull ChooserIntents intents,
                            boolean fromGroups,
                            @NonNull NavigationStat stat) {
        super(name);
        this.query = query;
        this.intents = intents;
        this.fromGroups = fromGroups;
        this.stat = stat;
    }

    @Override
    public final boolean execute(@NonNull Context context) {
        boolean result;
        Intent intent = intents.getIntent();
        Intent[] initialIntents = intents.getIntents();

        // No extra candidates means DefaultChooserIntents built a single deep-link intent, which
        // launch routes through the deep-link handler.
        if ((initialIntents == null) || (initialIntents.length == 0)) {
            result = launch(context, intent);
        } else {
            Collection<String> packageNames = intents.getPackageNames();
            stat.reportNavigateWithChooser(name, query, packageNames.toArray(new String[packageNames.size()]), fromGroups);

            Intent chooseIntent;
            // createChooser with an IntentSender exists only from API 22.
            if (Build.VERSION.SDK_INT >= 22) {
                String title = context.getString(R.string.searchlib_speech_navigation_select_app);

                // The array runs parallel to initialIntents index by index; a candidate with no
                // explicit component gets null, so positions stay aligned.
                String[] deliveredPackageNames = new String[initialIntents.length];
                for (int i = 0; i < deliveredPackageNames.length; ++i) {
                    Intent probablyIntent = initialIntents[i];

                    if (probablyIntent != null && probablyIntent.getComponent() != null) {
                        deliveredPackageNames[i] = probablyIntent.getComponent().getPackageName();
                    } else {
                        deliveredPackageNames[i] = null;
                    }
                }

                PendingIntent pendingIntent = SearchUiDeepLinkBuilder
                        .create(query, deliveredPackageNames, fromGroups)
                        .setActionName(name)
                        .buildPendingIntent(context);

                // EXTRA_INITIAL_INTENTS places the candidates at the front of the chooser, ahead
                // of whatever matches the main intent.
                chooseIntent = Intent.createChooser(intent, title, pendingIntent.getIntentSender())
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            } else {
                String title = context.getString(R.string.searchlib_speech_navigation_select_app);
                chooseIntent = Intent.createChooser(intent, title)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            }

            // A chooser intent has no data Uri, so launch starts it directly instead of going
            // through the deep-link handler.
            result = launch(context, chooseIntent);
        }

        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("NavigationAction{%s, %s, {%s}}", getName(), intents.getIntent(),
                Arrays.deepToString(intents.getIntents()));
    }
}
