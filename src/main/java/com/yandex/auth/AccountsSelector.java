package com.yandex.auth;

/**
 * Mutable predicate. Setters return this for chaining, except setUidRequired, which returns void.
 */
public class AccountsSelector implements AccountsPredicate {

    private String accountName;
    private int accountType;

    private boolean uidRequired;
    /**
     * null means no vendor affinity.
     */
    private AmTypes.Affinity affinity = null;

    public AccountsSelector() {
        // The default accepts every flag in ALL (62). A mask with no bits set would match no flag
        // through hasFlag.
        accountType = AccountType.ALL;
    }

    /**
     * Returns new instance
     */
    public static AccountsSelector newInstance() {
        return new AccountsSelector();
    }

    @Override
    public String getAccountName() {
        return accountName;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }

    @Override
    public AmTypes.Affinity getAffinity() {
        return affinity;
    }

    @Override
    public boolean isUidRequired() {
        return uidRequired;
    }

    /**
     * Sets uid required flag
     * @param uidRequired <code>true</code> if uid is required
     */
    public void setUidRequired(boolean uidRequired) {
        this.uidRequired = uidRequired;
    }

    /**
     * Sets the name of the account to select
     * @param accountName Account name to be searched for or <code>null</code> if not required
     */
    public AccountsSelector setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    /**
     * Selects accounts of the particular account types.
     * @param accountType Needed account type
     *
     * @see com.yandex.auth.AccountType
     */
    public AccountsSelector setAccountType(int accountType) {
        // Stored as given. Bits outside ALL are not cleared.
        this.accountType = accountType;
        return this;
    }

    /**
     * Sets affinity to a particular vendor
     * @param affinity Particular vendor or <code>null</code>
     */
    public AccountsSelector setAffinity(AmTypes.Affinity affinity) {
        this.affinity = affinity;
        return this;
    }
}
