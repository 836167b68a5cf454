/*
 * Builds ChooserIntents from a map of launchable activities to their launch intents. With one
 * entry, that intent is wrapped by NavigationDeepLinkBuilder into a deep-link intent and no
 * chooser list is made. With several, each entry becomes a LabeledIntent that shows the activity's
 * own label and icon, falling back to the application's. The main chooser intent is the first map
 * entry below Android M and a blank Intent from M onward.
 */
package ru.yandex.searchlib.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.yandex.searchlib.deeplinking.NavigationDeepLinkBuilder;
import ru.yandex.searchlib.util.ApplicationUtils;

class DefaultChooserIntents implements ChooserIntents {
    @Nullable
    private final Intent intent;

    @Nullable
    private final Intent[] intents;

    @NonNull
    private final Collection<String> packageNames;

    private DefaultChooserIntents(@Nullable Intent intent,
                                  @Nullable Intent[] intents,
                                  @NonNull Collection<String> packageNames) {
        this.intent = intent;
        this.intents = intents;
        this.packageNames = packageNames;
    }

    @NonNull
    static ChooserIntents create(@NonNull Context context,
                                 @NonNull String clientId,
                                 @NonNull String query,
                                 @NonNull Map<ActivityInfo, Intent> launchInfos,
                                 boolean fromGroups) {
        // The single-entry and chooser branches both need at least one entry;
        // DefaultNavigationActionProvider calls this only with a non-empty map.
        if (launchInfos.isEmpty()) {
            throw new IllegalArgumentException("launchInfos is empty");
        }

        // Collects the packages of every entry, reported to stats when the chooser is shown.
        Collection<String> packageNames = ApplicationUtils.getPackageNames(launchInfos.keySet());
        Intent intent;
        Intent[] intents;

        Iterator<Map.Entry<ActivityInfo, Intent>> iterator =
                launchInfos.entrySet().iterator();

        if (launchInfos.size() == 1) {
            NavigationDeepLinkBuilder linkBuilder = NavigationDeepLinkBuilder.forIntent(clientId, query,
                    iterator.next().getValue(), packageNames, fromGroups);

            intent = linkBuilder.buildIntent(context);
            intents = null;
        } else {
            // Below M, the first entry becomes the main intent and the iterator has already
            // consumed it, so it is not repeated in the list. From M onward a blank intent is used
            // and every entry goes into the list. For example, with apps A, B and C: below M the
            // main intent is A and the list is [B, C]; on M and later the list is [A, B, C].
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                intent = iterator.next().getValue();
            } else {
                intent = new Intent();
            }

            List<LabeledIntent> labeledIntents = new ArrayList<>(launchInfos.size());

            while (iterator.hasNext()) {
                Map.Entry<ActivityInfo, Intent> entry = iterator.next();

                Intent launchIntent = entry.getValue();
                ActivityInfo activityInfo = entry.getKey();

                // A labelRes or icon of 0 means the activity declares none, so the application's
                // value is used instead.
                LabeledIntent labeledIntent = new LabeledIntent(launchIntent,
                        activityInfo.packageName,
                        activityInfo.labelRes != 0
                                ? activityInfo.labelRes
                                : activityInfo.applicationInfo.labelRes,
                        activityInfo.icon != 0
                                ? activityInfo.icon
                                : activityInfo.applicationInfo.icon
                );

                labeledIntents.add(labeledIntent);
            }

            // The labeled intents become a plain Intent array, the element type that getIntents
            // returns.
            intents = labeledIntents.toArray(new Intent[labeledIntents.size()]);
        }
        return new DefaultChooserIntents(intent, intents, packageNames);
    }

    @Nullable
    @Override
    public final Intent getIntent() {
        return intent;
    }

    @Nullable
    @Override
    public final Intent[] getIntents() {
        return intents;
    }

    @NonNull
    @Override
    public final Collection<String> getPackageNames() {
        return packageNames;
    }
}
