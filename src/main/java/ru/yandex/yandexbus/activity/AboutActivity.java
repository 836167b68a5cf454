/*
 * Shows the installed package's versionName on the about screen. If the package manager cannot
 * find this app's own package, it shows a string resource instead.
 */
package ru.yandex.yandexbus.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import ru.yandex.yandexbus.R;

/**
 * About the application: its version.
 */
public class AboutActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_application);
        setContentView(R.layout.activity_about);

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // This is the fallback text when the checked lookup of this package's info fails.
            version = getString(R.string.about_default_version);
        }
        ((TextView) findViewById(R.id.about_version_date_build)).setText(version);
    }
}
