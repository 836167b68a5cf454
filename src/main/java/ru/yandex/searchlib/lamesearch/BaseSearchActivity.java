/*
 * Abstract activity base whose subclasses must expose their current search query text.
 */
package ru.yandex.searchlib.lamesearch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSearchActivity extends AppCompatActivity {

    public abstract String getSearchQuery();
}
