package com.yandex.android.startup.identifier;

/**
 * Provides startup client identifiers which were requested earlier.
 */
public interface StartupClientIdentifierData {

  /**
   * Returns the device identifier.
   */
  String getDeviceId();

  /**
   * Returns the value of client's UUID.
   */
  String getUuid();

  /**
   * Returns true if the errors occurred during identifier request,
   * and identifiers values are invalid.
   */
  boolean isError();

  /**
   * Returns true if the error failure was due to network.
   */
  boolean isNetworkError();

  /**
   * Returns an error message.
   */
  String getMessage();
}
