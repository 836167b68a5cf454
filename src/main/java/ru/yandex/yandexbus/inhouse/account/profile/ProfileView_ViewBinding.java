/*
 * Binds a ProfileView's view fields to the matching children of a source view when constructed,
 * and clears them again on unbind. The constructor looks up each id under source and writes the
 * result straight into the target's fields, so those fields must be reachable from this package.
 * unbind sets the same fields to null so the target no longer holds those views. Each binding
 * serves one target, which it keeps only until the first unbind.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.yandexbus.R;

public class ProfileView_ViewBinding implements Unbinder {
    /**
     * Target whose fields were filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private ProfileView profileView;

    @UiThread
    public ProfileView_ViewBinding(ProfileView target, View source) {
        this.profileView = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.profileInfoContainer = Utils.findRequiredViewAsType(source, R.id.profile_info_container, "field 'profileInfoContainer'", ViewGroup.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.profile_info_user_name, "field 'userName'", TextView.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.profile_info_user_email, "field 'userEmail'", TextView.class);
        target.achievementsCollectionView = Utils.findRequiredViewAsType(source, R.id.profile_achievements_collection, "field 'achievementsCollectionView'", RecyclerView.class);
        // Lookups without a class argument return the found view without checking its type.
        target.smartcardContainer = Utils.findRequiredView(source, R.id.profile_smartcard_container, "field 'smartcardContainer'");
        target.smartcardTroika = Utils.findRequiredView(source, R.id.profile_smartcard_troika, "field 'smartcardTroika'");
        target.smartcardStrelka = Utils.findRequiredView(source, R.id.profile_smartcard_strelka, "field 'smartcardStrelka'");
        target.smartcardPodorozhnick = Utils.findRequiredView(source, R.id.profile_smartcard_podorozhnick, "field 'smartcardPodorozhnick'");
        target.signedInInfo = Utils.findRequiredView(source, R.id.profile_info_signed_in, "field 'signedInInfo'");
        target.userAchievementsButton = Utils.findRequiredView(source, R.id.profile_info_achievements_button, "field 'userAchievementsButton'");
        target.signedOutInfo = Utils.findRequiredView(source, R.id.profile_info_signed_out, "field 'signedOutInfo'");
        target.loginButton = Utils.findRequiredView(source, R.id.profile_info_login_button, "field 'loginButton'");
        target.signedInPromo = Utils.findRequiredView(source, R.id.profile_promo_button_signed_in, "field 'signedInPromo'");
        target.promoContainer = Utils.findRequiredViewAsType(source, R.id.profile_promo_container, "field 'promoContainer'", ViewGroup.class);
        target.promoPlaceholder = Utils.findRequiredViewAsType(source, R.id.profile_promo_promo_placeholder, "field 'promoPlaceholder'", FrameLayout.class);
        target.promoCount = Utils.findRequiredViewAsType(source, R.id.profile_promo_button_count, "field 'promoCount'", TextView.class);
        target.signedOutPromo = Utils.findRequiredView(source, R.id.profile_promo_button_signed_out, "field 'signedOutPromo'");
        target.profileSettings = Utils.findRequiredView(source, R.id.profile_settings, "field 'profileSettings'");
        target.profileFeedback = Utils.findRequiredView(source, R.id.profile_feedback, "field 'profileFeedback'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileView target = this.profileView;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.profileView = null;

        // Nulls exactly the fields the constructor set; a field added to the constructor must also
        // be added here, or the target keeps holding that view.
        target.toolbar = null;
        target.profileInfoContainer = null;
        target.userName = null;
        target.userEmail = null;
        target.achievementsCollectionView = null;
        target.smartcardContainer = null;
        target.smartcardTroika = null;
        target.smartcardStrelka = null;
        target.smartcardPodorozhnick = null;
        target.signedInInfo = null;
        target.userAchievementsButton = null;
        target.signedOutInfo = null;
        target.loginButton = null;
        target.signedInPromo = null;
        target.promoContainer = null;
        target.promoPlaceholder = null;
        target.promoCount = null;
        target.signedOutPromo = null;
        target.profileSettings = null;
        target.profileFeedback = null;
    }
}
