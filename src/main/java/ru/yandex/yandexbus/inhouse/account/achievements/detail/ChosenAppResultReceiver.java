/*
 * Handles the broadcast sent after the user picks an app from the share chooser and reports the
 * shared achievement and the chosen app's package to analytics.
 */
package ru.yandex.yandexbus.inhouse.account.achievements.detail;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ru.yandex.yandexbus.inhouse.account.achievements.Achievement;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

public class ChosenAppResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = null;

        // EXTRA_CHOSEN_COMPONENT is read only from API 22 (LOLLIPOP_MR1) up. On older versions
        // packageName stays null and is passed to analytics as null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            packageName = componentName.getPackageName();
        }

        // valueOf matches constant names such as KIEV. Any other string throws
        // IllegalArgumentException, which is printed, and no analytics event is sent.
        String achievementKey = intent.getStringExtra(Intent.EXTRA_TEXT);

        try {
            Achievement achievement = Achievement.valueOf(achievementKey);
            AnalyticsEvents.shareAchievement(achievement, packageName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
