// Stand-in of the map SDK runtime (com.yandex.runtime): the account needs its password again.
package com.yandex.runtime.auth;

public interface PasswordRequiredError extends com.yandex.runtime.Error {
}
