/*
 * Lifecycle callbacks that a map service receives, including creating from saved state and writing
 * into an outgoing Bundle.
 */
package ru.yandex.yandexbus.inhouse.navbar.roots.map;

import android.os.Bundle;

public interface MapService {
    void onCreateWithState(Bundle savedState);

    void onCreate();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onSaveState(Bundle outState);

    void onDestroy();

}
