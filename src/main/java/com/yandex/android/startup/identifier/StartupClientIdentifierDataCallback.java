package com.yandex.android.startup.identifier;

/**
 * The callback class, which will be notified when client receives new identifiers,
 * or errors occur.
 */
public interface StartupClientIdentifierDataCallback {

  /**
   * @param identifiers Received identifiers or error.
   */
  void onIdentifiersReceived(StartupClientIdentifierData identifiers);
}
