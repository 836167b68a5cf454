/*
 * Holds an AccountRetriever and a DefaultHelper passed in at construction. Only the retriever is
 * exposed, as a public final field.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.DefaultHelper;
import com.yandex.passport.internal.core.accounts.AccountRetriever;

public final class LinkageContext {

    public final AccountRetriever accountRetriever;
    private final DefaultHelper idGenerator;

    public LinkageContext(AccountRetriever accountRetriever, DefaultHelper idGenerator) {
        this.accountRetriever = accountRetriever;
        this.idGenerator = idGenerator;
    }
}
