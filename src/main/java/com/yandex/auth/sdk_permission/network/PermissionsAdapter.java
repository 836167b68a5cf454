/*
 * Shows each scope string as one row of the platform's one-line list item, whose text view
 * ArrayAdapter fills with the string.
 */
package com.yandex.auth.sdk_permission.network;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The permission titles, one a row.
 */
public class PermissionsAdapter extends ArrayAdapter<String> {
    public PermissionsAdapter(Context context, List<String> scopes) {
        super(context, android.R.layout.simple_list_item_1, scopes);
    }
}
