/*
 * A plain Activity whose onCreate only calls the superclass and adds nothing.
 */
package ru.yandex.yandexmapkit;

import android.app.Activity;
import android.os.Bundle;

public class MapActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
