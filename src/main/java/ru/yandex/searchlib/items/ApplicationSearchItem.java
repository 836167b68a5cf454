/*
 * Represents an installed app's launcher activity as a dropdown entry. It keeps the package and
 * activity names, builds an explicit launcher Intent from them, and draws the app's icon next to
 * its title. Items come from the static make factory, which reads names, labels and icon from a
 * ResolveInfo, or from the constructors. When no icon was supplied, it is looked up through
 * PackageManager at draw time. Equality and hashing use only the package name, so entries for two
 * activities of one package count as the same item.
 */
package ru.yandex.searchlib.items;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.lamesearch.BaseSearchActivity;

/**
 * Класс, представляющий в выпадающем списке запрос приложения по имени.
 */
public class ApplicationSearchItem extends BaseSearchItem {

    /**
     * Must be non-null whenever equals or hashCode run, since both dereference it; together with
     * activityName it targets the launcher activity.
     */
    private String packageName;
    private String activityName;
    private String appLabel; // название приложения, может не совпадать с title
    /**
     * Icon cache, filled by the icon constructor, by make, or by the first successful lookup in
     * getIcon.
     */
    private Drawable icon;

    public ApplicationSearchItem() {
        super();
    }

    /**
     * Takes a url as well and leaves the icon null, so getIcon resolves it on first draw.
     */
    public ApplicationSearchItem(String title, String url, String packageName, String activityName, String appLabel) {
        super(title, url);

        this.packageName = packageName;
        this.activityName = activityName;
        this.appLabel = appLabel;
    }

    /**
     * Here label becomes the title while appLabel is kept separately; make passes the application
     * label as label and the activity label as appLabel.
     */
    public ApplicationSearchItem(final String packageName, final String activityName, final String label, final String appLabel, final Drawable icon) {
        super(label);

        this.packageName = packageName;
        this.activityName = activityName;
        this.appLabel = appLabel;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public int getViewId() {
        return R.layout.searchlib_item_application;
    }

    /**
     * Queries for activities that answer an explicit MAIN/LAUNCHER intent aimed at
     * packageName/activityName, then loads and caches the first match's icon. When nothing
     * resolves, it returns null without caching, so the query runs again on every draw.
     */
    private Drawable getIcon(Context context) {
        if (icon == null) {
            final Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launcherIntent.setClassName(packageName, activityName);
            final PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appInfos = pm.queryIntentActivities(launcherIntent, 0);
            if (appInfos.size() == 0) {
                return null;
            }
            icon = appInfos.get(0).loadIcon(pm);
        }
        return icon;
    }

    @NonNull
    @Override
    public Intent getIntent() {
        // Explicit intent to the stored activity; NEW_TASK lets it start from a non-activity
        // context, and RESET_TASK_IF_NEEDED brings an existing task of the app forward as a
        // home-screen launch would.
        final Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setClassName(packageName, activityName);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return launchIntent;
    }

    @Override
    public int getItemType() {
        return BaseSearchItem.TYPE_APPLICATION;
    }

    @Override
    public void drawView(BaseSearchActivity context, View view) {
        TextView textView = (TextView) view.findViewById(R.id.text);
        ImageView imgView = (ImageView) view.findViewById(R.id.icon);
        final Drawable icon = getIcon(context);
        // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned across rows.
        if (icon == null) {
            imgView.setVisibility(View.INVISIBLE);
        } else {
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageDrawable(icon);
        }
        textView.setText(getTitle());
    }

    @Override
    public String toString() {
        return "ApplicationSearchItem{" +
                "packageName='" + packageName + '\'' +
                ", activityName='" + activityName + '\'' +
                ", icon=" + icon +
                '}';
    }

    @Override
    public boolean proceedsToSerp() {
        // Launching an app never leads to a search results page.
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ApplicationSearchItem that = (ApplicationSearchItem) o;

        // Only packageName is compared; activityName, labels and icon are ignored.
        return packageName.equals(that.packageName);

    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    /**
     * Создаёт ApplicationSearchItem из ResolveInfo.
     * @return созданный элемент или null в случае ошибки
     */
    @Nullable
    public static ApplicationSearchItem make(@NonNull PackageManager packageManager, @NonNull ResolveInfo launchable) {
        // Any Throwable from reading the ResolveInfo, such as a missing activityInfo or a failing
        // loadLabel, is logged and becomes a null result, so callers must skip nulls.
        try {
            return new ApplicationSearchItem(
                    launchable.activityInfo.applicationInfo.packageName,
                    launchable.activityInfo.name,
                    launchable.activityInfo.applicationInfo.loadLabel(packageManager).toString(),
                    launchable.loadLabel(packageManager).toString(),
                    launchable.loadIcon(packageManager));
        } catch (Throwable throwable) {
            SearchLibInternalCommon.logException(throwable);
        }
        // could not make application search item
        return null;
    }
}
