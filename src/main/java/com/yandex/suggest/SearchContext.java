package com.yandex.suggest;

import android.os.Parcelable;

/**
 * Context for the current search session
 */
public interface SearchContext extends Parcelable {
    /**
     * Identifies the current search session.
     */
    String getId();
}
