/*
 * Asks Android for the runtime permissions of one activity that are not yet granted. Each request
 * takes the next request code, registers the listener with the hosting BaseActivity under that
 * code, starts the system request, and then records the names in a set shared by all instances.
 */
package ru.yandex.yandexbus.inhouse.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.yandexbus.inhouse.activity.BaseActivity;

public class PermissionManagerImpl implements PermissionManager {
    /**
     * Static, so it gathers names across every instance and activity; as a set, a name requested
     * twice is kept once.
     */
    private static final Set<String> requestedPermissions = new HashSet<>();
    private final FragmentActivity activity;
    /**
     * Starts at 0 and grows by one per started request, so codes are unique only within one
     * instance.
     */
    private int nextRequestCode = 0;

    public PermissionManagerImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean requestPermissions(@NonNull String[] permissions, @Nullable ResultListener listener) {
        // For example, asking for A and B with only A granted starts a request for B alone and
        // returns false. An empty array, or one where all are granted, returns true and never
        // touches the listener.
        String[] nonGrantedPermissions = getNonGrantedPermissions(permissions);
        if (nonGrantedPermissions.length > 0) {
            startPermissionRequest(nonGrantedPermissions, listener);
            return false;
        } else {
            return true;
        }
    }

    private void startPermissionRequest(@NonNull String[] permissions, @Nullable ResultListener listener) {
        final int requestCode = generateRequestCode();
        FragmentActivity activity = this.activity;
        // The listener is registered before the system request starts. Any other activity throws
        // IllegalArgumentException after the code was already taken, and nothing is registered or
        // remembered.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).registerPermissionResultListener(requestCode, listener);

            ActivityCompat.requestPermissions(activity, permissions, requestCode);

            rememberPermissions(permissions);
        } else {
            throw new IllegalArgumentException("Activity isn't instance of " + BaseActivity.class.getName());
        }
    }

    private void rememberPermissions(@NonNull String[] permissions) {
        Collections.addAll(requestedPermissions, permissions);
    }

    private String[] getNonGrantedPermissions(@NonNull String[] permissions) {
        List<String> nonGrantedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                nonGrantedPermissions.add(permission);
            }
        }

        return nonGrantedPermissions.toArray(new String[nonGrantedPermissions.size()]);
    }

    private int generateRequestCode() {
        return nextRequestCode++;
    }
}
