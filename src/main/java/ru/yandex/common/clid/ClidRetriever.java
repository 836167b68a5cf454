/*
 * Runs the clid fetch on the executor. retrieve lists the packages that publish the library's
 * service and queries each one's clid URI through its content provider. It turns every row into a
 * ClidItem and passes the whole list, or null on failure, to ClidManager.onOtherItemsRetrieved,
 * which sets the ready state and notifies listeners.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import ru.yandex.searchlib.ContentQueryWrapper;
import ru.yandex.searchlib.SearchLibContentProvider;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

/**
 * Fetches the clids that the other applications with the library publish through their
 * {@link SearchLibContentProvider} and hands them to the {@link ClidManager}.
 */
public class ClidRetriever {
    private static final String TAG = "[SL:ClidRetriever]";

    @NonNull
    private final Context context;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final Executor executor;

    public ClidRetriever(@NonNull final Context context,
                         @NonNull final ClidManager clidManager,
                         @NonNull final Executor executor) {
        this.context = context;
        this.clidManager = clidManager;
        this.executor = executor;
    }

    /**
     * Fetches them in the background; the clid manager tells its listeners when they are there.
     */
    public void update() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    clidManager.onOtherItemsRetrieved(retrieve());
                } catch (final InterruptedException e) {
                    // Restores the interrupt flag for the executor; the manager's state stays as
                    // it was.
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    /**
     * @return the clids of the other applications, or null when the installed packages can't be
     * read
     */
    @Nullable
    List<ClidItem> retrieve() {
        final Set<String> packages;
        try {
            packages = ClidUtils.getServicePackages(context);
        } catch (final IncompatibleAppException e) {
            SearchLibInternalCommon.logException(e);
            // Null here, unlike an empty list, makes the manager enter the ERROR state.
            return null;
        }
        // This package's clids come from its own manifest or resources, so it is not queried.
        packages.remove(context.getPackageName());
        final List<ClidItem> items = new ArrayList<>();
        for (final String packageName : packages) {
            Cursor cursor = null;
            try {
                cursor = ContentQueryWrapper.query(context.getContentResolver(),
                        SearchLibContentProvider.buildClidsUri(packageName));
                // A package whose provider returns no cursor adds nothing, and the loop moves on.
                if (cursor == null) {
                    continue;
                }
                // Column names must match those the publishing provider exposes; a missing one
                // throws IllegalArgumentException from getColumnIndexOrThrow and ends this
                // package's rows.
                while (cursor.moveToNext()) {
                    items.add(new ClidItem(
                            cursor.getString(cursor.getColumnIndexOrThrow("IDENTITY")),
                            cursor.getString(cursor.getColumnIndexOrThrow("TYPE")),
                            cursor.getString(cursor.getColumnIndexOrThrow("APPLICATION")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("VERSION")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("TIME")),
                            cursor.getString(cursor.getColumnIndexOrThrow("CLID"))));
                }
            } catch (final RuntimeException e) {
                // one application that fails doesn't keep the others' clids away
                Log.error(TAG, "Couldn't read clids of " + packageName, e);
            } finally {
                // Closed on every path, including the failure case, before the next package is
                // queried.
                Utils.closeCursor(cursor);
            }
        }
        // With no other packages this is an empty list, which the manager treats as a successful
        // retrieval; rows read before a package failed stay in it.
        return items;
    }
}
