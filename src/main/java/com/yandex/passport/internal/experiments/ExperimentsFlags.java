/*
 * Resolves named flags to booleans through isOn, which asks ExperimentsStorage first and consults
 * Experiments only when the storage returns null.
 */
package com.yandex.passport.internal.experiments;

/**
 * The experiment flags that the passport's behaviour depends on: the device's value wins over the
 * backend's, and a flag that neither sets is off.
 */
public class ExperimentsFlags {
    static final String ACCOUNT_SHARING = "account_sharing_enabled";
    static final String SOCIAL_EXCLUDED = "social_excluded";

    private final Experiments experiments;
    private final ExperimentsStorage experimentsStorage;

    public ExperimentsFlags(Experiments experiments, ExperimentsStorage experimentsStorage) {
        this.experiments = experiments;
        this.experimentsStorage = experimentsStorage;
    }

    public boolean isAccountSharingEnabled() {
        return isOn(ACCOUNT_SHARING);
    }

    public boolean isSocialExcluded() {
        return isOn(SOCIAL_EXCLUDED);
    }

    private boolean isOn(String name) {
        String value = experimentsStorage.getOverride(name);
        if (value == null) {
            value = experiments.getFlag(name);
        }
        // Only "1", or "true" in any letter case, counts as on: "TRUE" is on, while "yes", "0" and
        // null are off. A device value of "0" is non-null, so it turns off a flag that the backend
        // set to "1".
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
