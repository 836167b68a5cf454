package ru.yandex.yandexbus.inhouse.account;

import android.os.Bundle;
import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

/**
 * Builder for the {@link PromoDetailsFragment} fragment.
 */
public final class PromoDetailsFragmentBuilder {

    /**
     * Shared by every fragment built from this builder instance; calling build twice gives both
     * fragments the same bundle.
     */
    private final Bundle args = new Bundle();


    /**
     * Creates builder for creating {@link PromoDetailsFragment} fragment.
     */
    public PromoDetailsFragmentBuilder(@NonNull PromoModel promoModel) {
        // The key "promoModel" must match the one read in injectArguments.
        args.putParcelable("promoModel", promoModel);
    }

    /**
     * Creates a new instance of the fragment {@link PromoDetailsFragment} initialize it
     * with the arguments set through this builder
     */
    @NonNull
    public static PromoDetailsFragment newInstance(@NonNull PromoModel promoModel) {
        return new PromoDetailsFragmentBuilder(promoModel).build();
    }


    /**
     * Injects the required arguments previously set with {@link PromoDetailsFragmentBuilder} into
     * the given fragment.
     *
     * @param fragment The fragment containing the arguments
     * @throws java.lang.IllegalStateException if no arguments are set or a required argument is missing
     */
    public static final void injectArguments(@NonNull PromoDetailsFragment fragment) {
        // Fails when the fragment was created directly instead of through this builder.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }


        // A missing key and a key mapped to null are treated differently: only the missing key
        // throws here.
        if (!args.containsKey("promoModel")) {
            throw new IllegalStateException("required argument promoModel is not set");
        }
        // The cast relies on the builder having stored a PromoModel under this key.
        fragment.promoModel = (PromoModel) args.getParcelable("promoModel");

    }

    /**
     * Create the resulting {@link PromoDetailsFragment} fragment initialized with the arguments set
     * through this builder.
     *
     * @return The resulting {@link PromoDetailsFragment} fragment initialized with the arguments set
     * through this builder.
     */
    @NonNull
    public PromoDetailsFragment build() {
        PromoDetailsFragment fragment = new PromoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
