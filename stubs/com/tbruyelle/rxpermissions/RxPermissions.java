// Stand-in of RxPermissions: asks for runtime permissions through a headless fragment and answers
// with an Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Whether permissions are asked for at run time (Android 6 and later). */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Whether {@code permission} is revoked by policy, so that asking for it can't grant it. */
    public boolean isRevoked(String permission) {
        return isMarshmallow() && activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    /** Asks for the permissions not granted yet; emits once whether all of them are granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (isMarshmallow() && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            return fragment.result;
        });
    }

    /** Headless fragment that makes the system request and hands on its answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 42);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
