/*
 * Binds 27 views of the activity's layout to its fields by id, casting to the field type where
 * needed. reset sets the same 27 fields back to null.
 */
package ru.yandex.yandexbus.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sothree.slidinguppanel.LockableScrollView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.yandex.yandexbus.R;

public class BusActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent, and each cast fails when the layout holds a
     * different widget type, so the layout and field types must agree.
     */
    public static void inject(ButterKnife.Finder finder, BusActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.search_box, "field 'searchBox'");
        target.searchBox = (EditText) view;
        view = finder.findRequiredView(source, R.id.search_box_layout, "field 'searchBoxLayout'");
        // Fields typed as plain View, like this one, take whatever widget the layout holds with no
        // cast.
        target.searchBoxLayout = view;
        // Assigned directly without the shared view variable; the outcome is the same as for the
        // two-step lines.
        target.searchBoxTextLayout = (LinearLayout) finder.findRequiredView(source, R.id.search_box_text_layout, "field 'searchBoxTextLayout'");
        view = finder.findRequiredView(source, R.id.suggest_clear_button, "field 'suggestClearButton'");
        target.suggestClearButton = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.map, "field 'map'");
        // The map id must be a MapView in the layout.
        target.map = (MapView) view;
        view = finder.findRequiredView(source, R.id.splash_layout, "field 'splashLayout'");
        target.splashLayout = view;
        target.errorAlertLayout = (LinearLayout) finder.findRequiredView(source, R.id.error_alert_layout, "field 'errorAlertLayout'");
        view = finder.findRequiredView(source, R.id.errorAlertTextView, "field 'errorAlertTextView'");
        target.errorAlertTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.reloadAlertButton, "field 'reloadAlertButton'");
        target.reloadAlertButton = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.zoom_in_button, "field 'zoomInButton'");
        target.zoomInButton = view;
        view = finder.findRequiredView(source, R.id.zoom_out_button, "field 'zoomOutButton'");
        target.zoomOutButton = view;
        view = finder.findRequiredView(source, R.id.route_button, "field 'routeButton'");
        target.routeButton = view;
        view = finder.findRequiredView(source, R.id.my_location_map_button, "field 'myLocationMapButton'");
        target.myLocationMapButton = view;
        view = finder.findRequiredView(source, R.id.jams_button, "field 'jamsButton'");
        target.jamsButton = view;
        view = finder.findRequiredView(source, R.id.favorites_only_button, "field 'favoritesOnlyButton'");
        target.favoritesOnlyButton = view;
        view = finder.findRequiredView(source, R.id.favorite_button, "field 'favoriteButton'");
        target.favoriteButton = view;
        view = finder.findRequiredView(source, R.id.new_favorites_marker, "field 'newFavoritesMarker'");
        target.newFavoritesMarker = view;
        view = finder.findRequiredView(source, R.id.sliding_panel, "field 'slidingUpPanel'");
        // The sliding panel and its scroll view must be the library's SlidingUpPanelLayout and
        // LockableScrollView types, or these casts throw.
        target.slidingUpPanel = (SlidingUpPanelLayout) view;
        view = finder.findRequiredView(source, R.id.footer_content, "field 'footerContent'");
        target.footerContent = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.footer_scrollable_layout, "field 'footerScrollableLayout'");
        target.footerScrollableLayout = (LockableScrollView) view;
        target.slidingContainerfadingEdge = finder.findRequiredView(source, R.id.sliding_container_fading_edge, "field 'slidingContainerfadingEdge'");
        target.routeLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.routeLinearLayout, "field 'routeLinearLayout'");
        view = finder.findRequiredView(source, R.id.fromRouteButton, "field 'fromRouteButton'");
        // Both route buttons are cast to LinearLayout, so their layout elements must be
        // LinearLayouts, not Buttons.
        target.fromRouteButton = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.toRouteButton, "field 'toRouteButton'");
        target.toRouteButton = (LinearLayout) view;
        target.cardHeader = finder.findRequiredView(source, R.id.card_header, "field 'cardHeader'");
        view = finder.findRequiredView(source, R.id.card_header_text, "field 'cardHeaderText'");
        target.cardHeaderText = (TextView) view;
    }

    /**
     * Clears every field that inject sets, so adding a binding means updating both methods. No
     * listeners were attached, so only the fields are reset.
     */
    public static void reset(BusActivity target) {
        target.actionBar = null;
        target.searchBox = null;
        target.searchBoxLayout = null;
        target.searchBoxTextLayout = null;
        target.suggestClearButton = null;
        target.map = null;
        target.splashLayout = null;
        target.errorAlertLayout = null;
        target.errorAlertTextView = null;
        target.reloadAlertButton = null;
        target.zoomInButton = null;
        target.zoomOutButton = null;
        target.routeButton = null;
        target.myLocationMapButton = null;
        target.jamsButton = null;
        target.favoritesOnlyButton = null;
        target.favoriteButton = null;
        target.newFavoritesMarker = null;
        target.slidingUpPanel = null;
        target.footerContent = null;
        target.footerScrollableLayout = null;
        target.slidingContainerfadingEdge = null;
        target.routeLinearLayout = null;
        target.fromRouteButton = null;
        target.toRouteButton = null;
        target.cardHeader = null;
        target.cardHeaderText = null;
    }

}
