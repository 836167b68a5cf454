/*
 * Parts of a launch: the main intent, optional extra candidates for a chooser, and the package
 * names reported to stats.
 */
package ru.yandex.searchlib.navigation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;

interface ChooserIntents {
    @Nullable
    Intent getIntent();

    @Nullable
    Intent[] getIntents();

    @NonNull
    Collection<String> getPackageNames();
}
