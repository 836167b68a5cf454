package com.yandex.android.startup.identifier;

/**
 * The callback of the older request for a startup client identifier, which answers with a Bundle
 * through the returned Future; it declares nothing that the caller must implement.
 */
public interface StartupClientIdentifierCallback {
}
