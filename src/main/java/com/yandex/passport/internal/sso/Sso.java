/*
 * Supplies the SSO groups that SsoAnnouncer2 loops over. getGroups returns the shared immutable
 * empty list, so callers must not add to it.
 */
package com.yandex.passport.internal.sso;

import java.util.Collections;
import java.util.List;

/**
 * The groups of applications that share their accounts with this one: the applications signed with
 * a certificate that the passport trusts. The tree names no trusted certificate, so there are none.
 */
public class Sso {

    public List<SsoGroup> getGroups() {
        return Collections.emptyList();
    }
}
