package com.yandex.passport.internal.tracking;

import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.UserInfo2;

/**
 * What a successful sign-in answer holds: the master token, the account's info and, when the
 * backend issued one, the client token.
 */
public final class SessionDependencies {
  public final NullableString masterToken;
  public final UserInfo2 userInfo;
  public final Token2 clientToken;

  public SessionDependencies(
      final NullableString masterToken,
      final UserInfo2 userInfo,
      final Token2 clientToken
  ) {
    this.masterToken = masterToken;
    this.userInfo = userInfo;
    this.clientToken = clientToken;
  }
}
