/*
 * Two implementations of the Builder interface are provided. BuilderPreO wraps
 * NotificationCompat.Builder, while BuilderO wraps the platform builder bound to the channel
 * "searchlib_channel". Icon, time, content intent, views and ongoing are passed straight through.
 * Visibility and priority are recorded and resolved when build is called. BuilderO.build also
 * registers the channel each time, setting its importance and lockscreen visibility from the
 * recorded flags and turning off vibration, lights, sound, badge and Do Not Disturb bypass.
 */
package ru.yandex.searchlib.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import ru.yandex.searchlib.common.R;

/**
 * Builders of the searchlib notification; on Android O the notification channel is created as well.
 */
public final class SearchLibNotification {

    final static class BuilderPreO implements Builder {

        private final NotificationCompat.Builder compatBuilder;
        /**
         * This builder starts out not visible, unlike BuilderO. So unless setVisible(true) is
         * called, build produces a minimum-priority private notification.
         */
        private boolean visible = false;
        private boolean highPriority = false;

        BuilderPreO(Context context) {
            compatBuilder = new NotificationCompat.Builder(context);
            // The group is applied only from Android N on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                compatBuilder.setGroup("searchlib_group");
            }
        }

        @Override
        public Builder setSmallIcon(int icon) {
            compatBuilder.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setWhen(long when) {
            compatBuilder.setWhen(when);
            return this;
        }

        @Override
        public Builder setContentIntent(PendingIntent intent) {
            compatBuilder.setContentIntent(intent);
            return this;
        }

        @Override
        public Builder setContent(RemoteViews views) {
            compatBuilder.setContent(views);
            return this;
        }

        @Override
        public Builder setVisible(boolean notificationVisible) {
            // The flag is only recorded here, and build turns it into a priority and a visibility.
            this.visible = notificationVisible;
            return this;
        }

        @Override
        public Builder setOngoing() {
            compatBuilder.setOngoing(true);
            return this;
        }

        @Override
        public Builder setLowPriority() {
            highPriority = false;
            return this;
        }

        @Override
        public Notification build() {
            // With visible true and highPriority false, the notification gets default priority and
            // public visibility. Any other combination gets minimum priority and private
            // visibility.
            if (!highPriority && visible) {
                compatBuilder.setPriority(Notification.PRIORITY_DEFAULT);
                compatBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            } else {
                compatBuilder.setPriority(Notification.PRIORITY_MIN);
                compatBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
            }
            return compatBuilder.build();
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    final static class BuilderO implements Builder {
        private final Notification.Builder builder;
        private final Context context;
        /**
         * This builder starts out visible, so without a setVisible call the channel is created
         * with public lockscreen visibility.
         */
        private boolean visible = true;
        private boolean highPriority = false;

        BuilderO(Context context) {
            // This id must match the channel that build creates, otherwise the notification would
            // be posted to a channel that does not exist.
            this.builder = new Notification.Builder(context, "searchlib_channel");
            // The application context is kept for the string resources and the NotificationManager
            // used later in build.
            this.context = context.getApplicationContext();
            builder.setGroup("searchlib_group");
        }

        @Override
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        @Override
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @Override
        public Builder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        @Override
        public Builder setVisible(boolean notificationVisible) {
            if (notificationVisible) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            } else {
                // A hidden notification is both secret on the lockscreen and given minimum
                // priority.
                builder.setVisibility(Notification.VISIBILITY_SECRET).setPriority(Notification.PRIORITY_MIN);
            }
            this.visible = notificationVisible;
            return this;
        }

        @Override
        public Builder setOngoing() {
            builder.setOngoing(true);
            return this;
        }

        @Override
        public Builder setLowPriority() {
            highPriority = false;
            return this;
        }

        @Override
        public Notification build() {
            CharSequence name = context.getString(R.string.searchlib_notification_channel_name);
            String description = context.getString(R.string.searchlib_notification_channel_description);
            // With highPriority false, the channel importance is IMPORTANCE_LOW.
            int importance = highPriority ? NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel("searchlib_channel", name, importance);
            channel.setDescription(description);
            // The channel's lockscreen visibility follows the last value passed to setVisible, or
            // public if setVisible was never called.
            channel.setLockscreenVisibility(visible ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // When the channel already exists, the system keeps most of its stored settings rather
            // than recreating it from these values.
            notificationManager.createNotificationChannel(channel);
            // The channel name also serves as the notification title.
            builder.setContentTitle(name);

            return builder.build();
        }

    }
    
    /**
     * Every setter returns the builder so calls can be chained, and build is the final step that
     * produces the Notification.
     */
    public interface Builder {

        Builder setSmallIcon(int icon);

        Builder setWhen(long when);

        Builder setContentIntent(PendingIntent intent);

        Builder setContent(RemoteViews views);

        Builder setVisible(boolean visible);

        Builder setOngoing();

        Builder setLowPriority();

        Notification build();

    }
    
}
