/*
 * Immutable result of an identifier request. It holds either both identifiers with the no-error
 * code, or an error code and message with null identifiers.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import com.yandex.android.startup.identifier.StartupClientIdentifierData;

class StartupClientIdentifierDataImpl implements StartupClientIdentifierData {
  /**
   * Only code 0 counts as success. isError is true for any other code, and isNetworkError only for
   * NETWORK_ERROR. For example, PARSE_ERROR gives isError true and isNetworkError false.
   */
  private static final int NO_ERROR = 0;
  static final int NETWORK_ERROR = 1;
  static final int PARSE_ERROR = 2;
  static final int UNKNOWN_ERROR = 100;

  private final String deviceId;
  private final String uuid;
  private final int code;
  private final String message;

  public StartupClientIdentifierDataImpl(String deviceId, String uuid) {
    this.deviceId = deviceId;
    this.uuid = uuid;
    this.code = NO_ERROR;
    this.message = "Identifiers received";
  }

  /**
   * Identifiers are always null here, even if the code passed in is NO_ERROR.
   */
  public StartupClientIdentifierDataImpl(int code, String message) {
    this.deviceId = null;
    this.uuid = null;
    this.code = code;
    this.message = message;
  }

  @Override
  public final String getDeviceId() { return deviceId; }

  @Override
  public final String getUuid() { return uuid; }

  @Override
  public final boolean isError() { return code != NO_ERROR; }

  @Override
  public final boolean isNetworkError() { return code == NETWORK_ERROR; }

  @Override
  public final String getMessage() { return message; }
}
