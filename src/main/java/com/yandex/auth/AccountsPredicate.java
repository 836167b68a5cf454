package com.yandex.auth;

/**
 * getAccountType returns a bit mask of AccountType flags. AccountsSelector returns AccountType.ALL
 * unless it is set.
 */
public interface AccountsPredicate {

    /**
     * Returns account name or <code>null</code> if no particular account is selected
     */
    String getAccountName();

    /**
     * Returns accepted account types. For possible values {@link com.yandex.auth.AccountType}
     */
    int getAccountType();

    /**
     * Returns affinity to the particular vendor or <code>null</code> if it is not set
     */
    AmTypes.Affinity getAffinity();

    /**
     * @return <code>true</code> if uid is required
     */
    boolean isUidRequired();

}
