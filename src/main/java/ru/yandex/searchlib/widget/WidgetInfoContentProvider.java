/*
 * Read-only content provider that reports, for each of this app's own home-screen widget classes,
 * how many instances are placed. A URI matcher set up in onCreate routes queries, and query passes
 * each match to buildCursor. buildCursor asks AppWidgetManager either for all installed providers,
 * filtered to this package, or for one named class, and buildRow counts the placed widget ids for
 * each class. Failures from the widget service are logged and only drop rows. A result with no
 * rows is returned as null rather than as an empty cursor.
 */
package ru.yandex.searchlib.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;

public class WidgetInfoContentProvider extends ContentProvider {

    /**
     * Row layout: the widget class name, then the number of placed widgets of that class.
     */
    private static final String[] COLUMNS = {
        "class", "count"
    };

    /**
     * The authority is the package name plus a fixed suffix; for example, package a.b gives
     * a.b.widget.info.
     */
    private static String toInfoAuthority(final String packageName) {
        return packageName + ".widget.info";
    }

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Override
    public boolean onCreate() {
        // Code 0 lists every widget class of this package, and code 1 takes one class name as the
        // last path segment.
        uriMatcher.addURI(toInfoAuthority(requireContextNonNull().getPackageName()),
            "infos", 0);
        uriMatcher.addURI(toInfoAuthority(requireContextNonNull().getPackageName()),
            "info/*", 1);
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection,
        final String selection, final String[] selectionArgs,
        final String sortOrder)
    {
        SearchLibInternalCommon.logUri("WidgetInfoContentProvider", "query", uri);

        Cursor cursor;
        // A URI that matches neither pattern gets null, not an exception.
        switch (uriMatcher.match(uri)) {
            case 0: {
                final Context context = requireContextNonNull();
                cursor = buildCursor(context, null);
                break;
            }
            case 1: {
                final String className = uri.getLastPathSegment();
                final Context context = requireContextNonNull();
                cursor = buildCursor(context, className);
                break;
            }
            default: {
                cursor = null;
            }
        }
        return cursor;
    }

    /**
     * Used by onCreate and query. After onCreate has run, getContext is expected to be non-null.
     */
    private Context requireContextNonNull() {
        final Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Null context, cannot happen after onCreate");
        }
        return context;
    }

    private Cursor buildCursor(final Context context,
        final String className)
    {
        MatrixCursor cursor;
        // A null or empty class name means every widget provider of this package is listed.
        if (TextUtils.isEmpty(className)) {
            cursor = null;
            List<AppWidgetProviderInfo> providers;
            try {
                final AppWidgetManager widgetManager =
                    AppWidgetManager.getInstance(getContext());
                providers = widgetManager.getInstalledProviders();
            } catch (Exception e) {
                Log.e("[SL:WidgetInfoContentProvider]", "", e);
                providers = null;
            }
            if (providers != null && !providers.isEmpty()) {
                final String packageName = context.getPackageName();
                for (final AppWidgetProviderInfo providerInfo : providers) {
                    // Only providers from this app's own package are reported.
                    if (packageName.equals(providerInfo.provider.getPackageName())) {
                        final Object[] row = buildRow(context, providerInfo.provider.getClassName());
                        if (row != null) {
                            // The cursor is created on the first row, so when no rows match, the
                            // method returns null.
                            if (cursor == null) {
                                cursor = new MatrixCursor(COLUMNS);
                            }
                            cursor.addRow(row);
                        }
                    }
                }
            }
        } else {
            final Object[] row = buildRow(context, className);
            if (row != null) {
                cursor = new MatrixCursor(COLUMNS);
                cursor.addRow(row);
            } else {
                cursor = null;
            }
        }
        return cursor;
    }

    private static Object[] buildRow(final Context context,
        final String className)
    {
        Object[] result;
        // An empty class name produces no row.
        if (!className.isEmpty()) {
            int count;
            try {
                final AppWidgetManager widgetManager =
                    AppWidgetManager.getInstance(context);
                final int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, className));
                // For example, two placed widgets of the class give the row {className, 2}.
                count = widgetIds.length;
            } catch (Exception e) {
                Log.e("[SL:WidgetInfoContentProvider]", "", e);
                // A failure drops only this row; in the listing case, the other classes still
                // appear.
                return null;
            }
            result = new Object[]{className, count};
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public String getType(final Uri uri) {
        // MIME types and writes are not supported. getType and insert return null, and delete and
        // update report zero rows changed.
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection,
        final String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values,
        final String selection, final String[] selectionArgs)
    {
        return 0;
    }
}
