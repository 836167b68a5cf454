package com.yandex.passport.internal.sso

/**
 * SSO group of applications.
 */
data class SsoGroup(val applications: List<PackageSignatureChecker>)
