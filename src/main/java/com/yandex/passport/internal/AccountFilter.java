/*
 * Decides which stored accounts a screen or list may show. accepts judges one MasterAccount,
 * filter applies it across a list, and FilterBuilder is the only way to make an instance. A built
 * filter never changes. It travels between processes as a Parcelable, or inside a Bundle under
 * "passport-filter", and from() adapts any public PassportFilter to this class.
 */
package com.yandex.passport.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.PassportEnvironment;
import com.yandex.passport.api.PassportFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Which accounts a login or account list may offer: the environments, and which kinds of account
 * (phonish, lite, social, Sberbank) pass besides the ordinary ones.
 */
public final class AccountFilter implements PassportFilter, Parcelable {

    /** Account type ids, as MasterAccount.getAccountTypeId gives them. */
    static final int TYPE_LITE = 5;
    static final int TYPE_SOCIAL = 6;
    static final int TYPE_PHONISH = 10;

    /** Social code of the accounts made through Sberbank. */
    static final String SOCIAL_CODE_SBERBANK = "sb";

    /**
     * environment is required, and build enforces it. secondaryEnvironment may be null, and then
     * only the primary environment passes.
     */
    public final Environment environment;
    public final Environment secondaryEnvironment;
    public final boolean includePhonish;
    public final boolean onlyPhonish;
    public final boolean includeLite;
    public final boolean excludeSocial;
    public final boolean includeSberbank;
    public final boolean shouldFilterUnsubscribed;

    private AccountFilter(FilterBuilder builder) {
        environment = builder.primaryEnvironment;
        secondaryEnvironment = builder.secondaryEnvironment;
        includePhonish = builder.includePhonish;
        onlyPhonish = builder.onlyPhonish;
        includeLite = builder.includeLite;
        excludeSocial = builder.excludeSocial;
        includeSberbank = builder.includeSberbank;
        shouldFilterUnsubscribed = builder.shouldFilterUnsubscribed;
    }

    /**
     * An AccountFilter is returned as is. Any other PassportFilter keeps only its primary
     * environment, and its other flags take the FilterBuilder defaults. Such a filter passes
     * ordinary and non-Sberbank social accounts and drops hidden, phonish and lite ones.
     */
    public static AccountFilter from(PassportFilter filter) {
        if (filter instanceof AccountFilter) {
            return (AccountFilter) filter;
        }
        return new FilterBuilder().setPrimaryEnvironment(filter.getPrimaryEnvironment()).build();
    }

    @Override
    public Environment getPrimaryEnvironment() {
        return environment;
    }

    public boolean getIncludePhonish() {
        return includePhonish;
    }

    public boolean getOnlyPhonish() {
        return onlyPhonish;
    }

    public boolean getIncludeLite() {
        return includeLite;
    }

    public boolean getExcludeSocial() {
        return excludeSocial;
    }

    public boolean getIncludeSberbank() {
        return includeSberbank;
    }

    /**
     * Checks run in order: environment, then hidden, then type. onlyPhonish returns before the
     * switch, so it overrides every include and exclude flag. Example: a visible social account
     * with code "sb" is rejected when includeSberbank is false, even if excludeSocial is false.
     * Types other than 5, 6 and 10 always pass.
     */
    public boolean accepts(MasterAccount account) {
        Environment accountEnvironment = account.getUid().environment;
        if (!accountEnvironment.equals(environment) && !accountEnvironment.equals(secondaryEnvironment)) {
            return false;
        }
        if (shouldFilterUnsubscribed && account.isHidden()) {
            return false;
        }
        int type = account.getAccountTypeId();
        if (onlyPhonish) {
            return type == TYPE_PHONISH;
        }
        switch (type) {
            case TYPE_PHONISH:
                return includePhonish;
            case TYPE_LITE:
                return includeLite;
            case TYPE_SOCIAL:
                // equals is called on the constant, so a null social code falls through to the
                // excludeSocial rule.
                if (SOCIAL_CODE_SBERBANK.equals(account.getSocialCode())) {
                    return includeSberbank;
                }
                return !excludeSocial;
            default:
                return true;
        }
    }

    /**
     * Returns a new list in input order and leaves the input unchanged; an empty input gives an
     * empty list.
     */
    public List<MasterAccount> filter(List<MasterAccount> accounts) {
        List<MasterAccount> result = new ArrayList<>();
        for (MasterAccount account : accounts) {
            if (accepts(account)) {
                result.add(account);
            }
        }
        return result;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("passport-filter", this);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (primary, secondary, six flags) must match createFromParcel exactly; a
        // null secondary goes out as 0 and is read back as null.
        dest.writeInt(environment.getInteger());
        dest.writeInt(secondaryEnvironment == null ? 0 : secondaryEnvironment.getInteger());
        dest.writeBooleanArray(new boolean[]{includePhonish, onlyPhonish, includeLite, excludeSocial,
                includeSberbank, shouldFilterUnsubscribed});
    }

    public static final Creator<AccountFilter> CREATOR = new Creator<AccountFilter>() {
        @Override
        public AccountFilter createFromParcel(Parcel in) {
            FilterBuilder builder = new FilterBuilder().setPrimaryEnvironment(Environment.from(in.readInt()));
            int secondary = in.readInt();
            builder.secondaryEnvironment = secondary == 0 ? null : Environment.from(secondary);
            // readBooleanArray needs an array of the written length, and the flag order must
            // mirror writeToParcel, so adding a flag means changing both sides.
            boolean[] flags = new boolean[6];
            in.readBooleanArray(flags);
            builder.includePhonish = flags[0];
            builder.onlyPhonish = flags[1];
            builder.includeLite = flags[2];
            builder.excludeSocial = flags[3];
            builder.includeSberbank = flags[4];
            builder.shouldFilterUnsubscribed = flags[5];
            // Going through build re-checks that the primary environment is set.
            return builder.build();
        }

        @Override
        public AccountFilter[] newArray(int size) {
            return new AccountFilter[size];
        }
    };

    public static final class FilterBuilder implements PassportFilter.Builder {
        Environment primaryEnvironment;
        Environment secondaryEnvironment;
        public boolean includePhonish;
        public boolean onlyPhonish;
        public boolean includeLite;
        public boolean excludeSocial;
        public boolean includeSberbank;
        /**
         * The only flag that defaults to true, so hidden accounts are dropped unless a builder
         * clears it.
         */
        public boolean shouldFilterUnsubscribed = true;

        public FilterBuilder() {
        }

        /**
         * Copies every field of an existing filter, so a caller can change a few flags and build a
         * variant.
         */
        public FilterBuilder(AccountFilter filter) {
            primaryEnvironment = filter.environment;
            secondaryEnvironment = filter.secondaryEnvironment;
            includePhonish = filter.includePhonish;
            onlyPhonish = filter.onlyPhonish;
            includeLite = filter.includeLite;
            excludeSocial = filter.excludeSocial;
            includeSberbank = filter.includeSberbank;
            shouldFilterUnsubscribed = filter.shouldFilterUnsubscribed;
        }

        @Override
        public FilterBuilder setPrimaryEnvironment(PassportEnvironment environment) {
            primaryEnvironment = Environment.from(environment);
            return this;
        }

        @Override
        public AccountFilter build() {
            // The primary environment is the one required setting; every flag may stay at its
            // default.
            if (primaryEnvironment == null) {
                throw new IllegalStateException("You must set the primary environment");
            }
            return new AccountFilter(this);
        }
    }
}
