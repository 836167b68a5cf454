/*
 * Checks and requests Android permissions for the app. Grant checks go through PermissionChecker
 * one permission at a time, while hasAllRequestedPermissions compares against the manifest's
 * requested permissions, which are loaded once and cached in a static set.
 * checkOrRequestPermissions is the request flow. It returns true when every permission is granted;
 * otherwise it asks the system, first showing a rationale dialog when the system says one is due,
 * and reports each step to a PermissionsListener keyed by the caller's group number.
 */
package ru.yandex.searchlib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.common.R;

public class PermissionUtils {
    private static final Object LOCK = new Object();
    /**
     * Requested permissions from the manifest, cached for the life of the process; volatile, so a
     * set published under LOCK is seen by threads that read it without the lock.
     */
    private static volatile Set<String> cachedPermissions = null;

    public static boolean hasPermission(final Context context,
                                        final String permission) {
        try {
            // PermissionChecker also counts an app-op denial as not granted. A runtime failure is
            // logged and likewise counts as not granted.
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            SearchLibInternalCommon.logException(e);
        }

        return false;
    }

    public static boolean hasAllRequestedPermissions(final Context context,
                                                     final Set<String> permissions) {
        // Checks only that the permissions are declared in the manifest, not whether the user
        // granted them; null or empty input counts as true.
        return permissions == null || permissions.isEmpty()
                || getCachedRequestedPermissions(context).containsAll(permissions);
    }


    public static boolean hasAllPermissions(final Context context,
                                            final Collection<String> permissions) {
        boolean result = true;

        // Null or empty input counts as all granted.
        if (permissions != null && !permissions.isEmpty()) {
            final String[] permissionArray = permissions.toArray(new String[permissions.size()]);
            result = containsAllPermissions(context, permissionArray);
        }

        return result;
    }

    public static boolean isRuntimePermissionModel(final Context context) {
        // True only when the app targets API 23 or later and also runs on such a device; otherwise
        // permissions are granted at install.
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Set<String> getGrantedPermissions(final String[] permissions,
                                                    final int[] grantResults) {
        // Names and results are paired by index up to the shorter array. Example: [A, B, C] with
        // results [GRANTED, DENIED] gives {A}; C has no result and is left out. An empty names
        // array gives an immutable empty set.
        if (permissions.length > 0) {
            final Set<String> result = new HashSet<>(permissions.length);

            final int max = Math.min(permissions.length, grantResults.length);
            for (int i = 0; i < max; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    result.add(permissions[i]);
                }
            }

            return result;
        } else {
            return Collections.emptySet();
        }
    }

    private static String[] loadRequestedPermissions(final Context context) {
        final PackageManager pm = context.getPackageManager();
        try {
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (pi != null) {
                // requestedPermissions is null when the manifest declares none, and the caller
                // treats that like a failed lookup.
                return pi.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    private static Set<String> getCachedRequestedPermissions(final Context context) {
        // Loading happens outside the lock, so several threads may load at once, but only the
        // first to pass the check inside LOCK stores its result. A null or empty load is cached as
        // the empty set and never retried.
        if (cachedPermissions == null) {
            final String[] requestedPermissions = loadRequestedPermissions(context);
            synchronized (LOCK) {
                if (cachedPermissions == null) {
                    if (requestedPermissions != null && requestedPermissions.length > 0) {
                        cachedPermissions = new HashSet<>(requestedPermissions.length);
                        Collections.addAll(cachedPermissions, requestedPermissions);
                    } else {
                        cachedPermissions = Collections.emptySet();
                    }
                }
            }
        }
        return cachedPermissions;
    }

    private static boolean containsAllPermissions(final Context context,
                                                  final String[] permissionArray) {
        if (permissionArray != null && permissionArray.length > 0) {
            for (String permission : permissionArray) {
                // Stops at the first permission that is not granted.
                if (!hasPermission(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * What the permission requests of {@link #checkOrRequestPermissions} go through.
     */
    public interface PermissionsListener {
        void onPermissionRationaleShown(int permissionGroup, @NonNull Dialog rationaleDialog);

        void onPermissionRationaleDismissed(int permissionGroup);

        void onPermissionsRequested(int permissionGroup, @NonNull String[] permissions);
    }

    /**
     * @return whether the permissions are granted; when not, asks for them, with the rationale
     * first when the system says it is due, and the activity gets the answer in
     * onRequestPermissionsResult with the group as the request code
     */
    public static boolean checkOrRequestPermissions(@NonNull final Activity activity,
                                                    final int permissionGroup,
                                                    @NonNull final PermissionsListener listener,
                                                    @NonNull final Map<String, Integer> permissions) {
        if (hasAllPermissions(activity, permissions.keySet())) {
            return true;
        }
        // The map's key order sets both the order of the request and the order of the rationale
        // lines below.
        final String[] requested = permissions.keySet().toArray(new String[permissions.size()]);
        boolean rationaleNeeded = false;
        for (final String permission : requested) {
            // The loop asks about every permission, and a single one needing a rationale is enough
            // to show the dialog.
            rationaleNeeded |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!rationaleNeeded) {
            requestPermissions(activity, permissionGroup, listener, requested);
            return false;
        }
        final StringBuilder message = new StringBuilder();
        for (final Integer rationale : permissions.values()) {
            // Values are string resource ids, and null or 0 means there is no text for that
            // permission. Each text takes its own line, and the trailing newline is trimmed.
            if (rationale != null && rationale != 0) {
                message.append(activity.getString(rationale)).append('\n');
            }
        }
        final Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message.toString().trim())
                .setPositiveButton(R.string.searchlib_permission_rationale_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {
                        // OK leads to the same system request as the path without a rationale, so
                        // the result still arrives in onRequestPermissionsResult.
                        requestPermissions(activity, permissionGroup, listener, requested);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialogInterface) {
                        // Fires on any dismissal, including after OK, because the button also
                        // dismisses the dialog.
                        listener.onPermissionRationaleDismissed(permissionGroup);
                    }
                })
                .create();
        dialog.show();
        // The listener receives the dialog after it is shown; false means the permissions are not
        // yet granted.
        listener.onPermissionRationaleShown(permissionGroup, dialog);
        return false;
    }

    private static void requestPermissions(final Activity activity, final int permissionGroup,
                                           final PermissionsListener listener, final String[] permissions) {
        // The group doubles as the request code, so results are told apart by group. The listener
        // is told after the request is sent.
        ActivityCompat.requestPermissions(activity, permissions, permissionGroup);
        listener.onPermissionsRequested(permissionGroup, permissions);
    }
}
