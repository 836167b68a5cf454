/*
 * Renders a native ad from the ads library in one of two prepared layouts inside the card face.
 * bindAd hides both layouts and picks an adapter by the runtime type of the ad object. The adapter
 * fills the title, body, action, cover and icon, registers those views with the ad view and makes
 * its layout visible. Cover and icon images load through the loaders and holders inherited from
 * the parent face, and a listener cross-fades each bitmap in when it arrives. clearAd unbinds the
 * current adapter, which cancels loads and drops its references.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.yandex.common.ads.INativeAd;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.zenkit.R;

import java.util.List;

public class AdmobCardFace extends SponsoredCardFace {
    private AdAdapter adapter;

    public AdmobCardFace(Context context) {
        super(context);
    }

    public AdmobCardFace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdmobCardFace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindAd(INativeAd nativeAd) {
        if (nativeAd != null) {
            View installView = findViewById(R.id.admob_install_parent);
            View contentView = findViewById(R.id.admob_content_parent);

            // Both layouts start hidden so that only the one chosen below becomes visible.
            installView.setVisibility(GONE);
            contentView.setVisibility(GONE);

            AdAdapter adapter = null;
            Object object = nativeAd.getAd();
            // App-install ads use the install layout and content ads use the content layout. Any
            // other ad object leaves no adapter and is not marked viewed.
            if (object instanceof NativeAppInstallAd) {
                adapter = new InstallAdAdapter((NativeAppInstallAd) object, (NativeAppInstallAdView) installView);
            } else if (object instanceof NativeContentAd) {
                adapter = new ContentAdAdapter((NativeContentAd) object, (NativeContentAdView) contentView);
            } else {
                this.adapter = null;
                return;
            }

            this.adapter = adapter;
            this.adapter.bind();

            // Reached only after an adapter has bound the ad.
            nativeAd.markViewed();
        }
    }

    @Override
    protected void clearAd() {
        // Does nothing when no ad is bound, so repeated calls are harmless.
        if (adapter != null) {
            adapter.unbind();
            adapter = null;
        }
    }

    /**
     * The contract shared by both adapters: bind fills and shows the layout, and unbind releases
     * the images and ad references.
     */
    private interface AdAdapter {
        void bind();
        void unbind();
    }

    /**
     * Looks up the shared child views inside one ad layout. Cover, icon and icon background may be
     * absent and are checked before use; title, body and action are used without checks.
     */
    private class BaseAdAdapter {
        protected final ImageView cover;
        protected final ImageView icon;
        protected final ViewGroup iconBackground;
        protected final TextView title;
        protected final TextView body;
        protected final TextView action;

        /**
         * Runs whenever the cover holder receives a new bitmap, cross-fading from the picture
         * currently shown.
         */
        protected final AsyncImage.ImageListener coverListener = new AsyncImage.ImageListener() {
            @Override
            public void onImageChanged(AsyncImage image, Bitmap bitmap, Bitmap uiBitmap, boolean uiBitmapIsStub) {
                CardUtils.crossFadeBitmap(context, bitmap, cover);
            }
        };

        protected final AsyncImage.ImageListener iconListener = new AsyncImage.ImageListener() {
            @Override
            public void onImageChanged(AsyncImage image, Bitmap bitmap, Bitmap uiBitmap, boolean uiBitmapIsStub) {
                CardUtils.crossFadeBitmap(context, bitmap, icon);
            }
        };

        protected BaseAdAdapter(View view) {
            cover = (ImageView) view.findViewById(R.id.card_cover);
            icon = (ImageView) view.findViewById(R.id.card_icon);
            iconBackground = (ViewGroup) view.findViewById(R.id.card_icon_background);
            title = (TextView) view.findViewById(R.id.card_title);
            body = (TextView) view.findViewById(R.id.card_body);
            action = (TextView) view.findViewById(R.id.card_action);
        }

        protected void loadCover(NativeAd.Image image) {
            // A missing image or URI leaves the cover untouched, so nothing is loaded or listened
            // to.
            Uri uri = image == null ? null : image.getUri();
            if (uri != null) {
                // Starts the load, shows whatever bitmap the holder has right now, then listens so
                // that a later bitmap replaces it with a cross-fade.
                coverLoader.loadImage(uri.toString(), coverHolder);
                cover.setImageBitmap(coverHolder.getBitmap());
                coverHolder.addListener(coverListener);
            }
        }

        protected void loadIcon(NativeAd.Image image) {
            Uri uri = image == null ? null : image.getUri();
            if (uri != null) {
                iconLoader.loadImage(uri.toString(), iconHolder);
                icon.setImageBitmap(iconHolder.getBitmap());
                iconHolder.addListener(iconListener);
            }
        }

        protected void clearCover() {
            // Cancels the pending load and removes the listener before clearing, so a late result
            // cannot draw into a view that is now bound to another ad.
            coverLoader.cancelImage(coverHolder);
            coverHolder.removeListener(coverListener);
            coverHolder.clear();
            cover.setImageBitmap(null);
        }

        protected void clearIcon() {
            iconLoader.cancelImage(iconHolder);
            iconHolder.removeListener(iconListener);
            iconHolder.clear();
            icon.setImageBitmap(null);
        }
    }

    /**
     * Binds an app-install ad and shows all asset views, including the icon and its background.
     */
    private class InstallAdAdapter extends BaseAdAdapter implements AdAdapter {
        private NativeAppInstallAd nativeAppInstallAd;
        private NativeAppInstallAdView installView;

        public InstallAdAdapter(NativeAppInstallAd ad, NativeAppInstallAdView view) {
            super(view);
            this.nativeAppInstallAd = ad;
            this.installView = view;
        }

        @Override
        public void bind() {
            title.setText(nativeAppInstallAd.getHeadline());
            // Each text view is registered with the ad view right after it is filled, so the ad
            // view knows which child shows which asset.
            installView.setHeadlineView(title);

            body.setText(nativeAppInstallAd.getBody());
            installView.setBodyView(body);

            action.setText(nativeAppInstallAd.getCallToAction());
            installView.setCallToActionView(action);

            if (cover != null) {
                cover.setVisibility(VISIBLE);
                List<NativeAd.Image> covers = nativeAppInstallAd.getImages();
                // An empty image list passes null, which loadCover ignores.
                loadCover(covers.size() == 0 ? null : covers.get(0));
                installView.setImageView(cover);
            }

            if (icon != null) {
                icon.setVisibility(VISIBLE);
                NativeAd.Image image = nativeAppInstallAd.getIcon();
                loadIcon(image);
                installView.setIconView(icon);
            }

            if (iconBackground != null) {
                iconBackground.setVisibility(VISIBLE);
            }

            installView.setVisibility(View.VISIBLE);
            // Called only after every asset view is registered and the layout is visible.
            installView.setNativeAd(nativeAppInstallAd);
        }

        @Override
        public void unbind() {
            if (cover != null) {
                clearCover();
            }
            if (icon != null) {
                clearIcon();
            }
            // Drops the ad and view references so the finished adapter holds neither.
            this.nativeAppInstallAd = null;
            this.installView = null;
        }
    }

    /**
     * Binds a content ad without an icon: the icon is set INVISIBLE, so it keeps its space, while
     * its background is set GONE.
     */
    private class ContentAdAdapter extends BaseAdAdapter implements AdAdapter {
        private NativeContentAd contentAd;
        private NativeContentAdView contentView;

        public ContentAdAdapter(NativeContentAd ad, NativeContentAdView view) {
            super(view);
            this.contentAd = ad;
            this.contentView = view;
        }

        @Override
        public void bind() {
            title.setText(contentAd.getHeadline());
            contentView.setHeadlineView(title);

            body.setText(contentAd.getBody());
            contentView.setBodyView(body);

            action.setText(contentAd.getCallToAction());
            contentView.setCallToActionView(action);

            // Unlike the install adapter, this one leaves the cover's visibility as the layout
            // sets it.
            if (cover != null) {
                List<NativeAd.Image> covers = contentAd.getImages();
                loadCover(covers.size() == 0 ? null : covers.get(0));
                contentView.setImageView(cover);
            }

            if (icon != null) {
                icon.setVisibility(INVISIBLE);
            }

            if (iconBackground != null) {
                iconBackground.setVisibility(GONE);
            }

            contentView.setVisibility(View.VISIBLE);
            contentView.setNativeAd(contentAd);
        }

        @Override
        public void unbind() {
            // clearIcon also runs here even though bind never loads an icon; it cancels, clears
            // the icon holder and blanks the view.
            if (cover != null) {
                clearCover();
            }
            if (icon != null) {
                clearIcon();
            }
            this.contentAd = null;
            this.contentView = null;
        }
    }
}
