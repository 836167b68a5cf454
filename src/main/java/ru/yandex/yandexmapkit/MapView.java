package ru.yandex.yandexmapkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Container that picks a static or surface map view from its tag. A tag containing "static"
 * selects MapStaticView; anything else selects MapSurfaceView.
 */
public class MapView extends RelativeLayout {
    /**
     * -1 means undecided, 1 means shared and 0 means not shared. The field is static, so the first
     * MapView constructed fixes the value for every later one.
     */
    private static int isShareMemory = -1;

    private View screenButtons;
    private View mapView;
    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";
    private static final String SHARE_MEMORY = "share_memory";
    private final String apiKey;

    private static final String API_KEY = "apiKey";

    private static final String STATIC_MAP = "static";

    private MapViewInterface mapViewInterface;

    public static boolean isShareMemory(){
        return isShareMemory == 1;
    }

    public MapView(Context context, String apiKey) {
        super(context);
        this.apiKey = apiKey;

        // A freshly constructed view has no tag. This constructor therefore always creates
        // MapSurfaceView, and, if it is the first MapView, sets isShareMemory to 0.
        String tag = (String) this.getTag();
        if (isShareMemory == -1) {
            isShareMemory = (tag != null && tag.contains(SHARE_MEMORY)) ? 1 : 0;
        }
        // Substring match, so a tag such as "static share_memory" sets both options.
        if (tag != null && tag.contains(STATIC_MAP)) {
            mapView = new MapStaticView(context, this);
        } else {
            mapView = new MapSurfaceView(context, this);
        }
        addView(mapView);
        // Both view classes implement MapViewInterface, which makes this cast hold.
        mapViewInterface = (MapViewInterface) mapView;
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from the android-namespace attribute "apiKey". It is null when the attribute is
        // absent.
        apiKey = attrs.getAttributeValue(ANDROID_NAMESPACE, API_KEY);
        // Here the tag comes from the layout's android:tag, which super applies.
        String tag = (String) this.getTag();
        if (isShareMemory == -1) {
            isShareMemory = (tag != null && tag.contains(SHARE_MEMORY)) ? 1 : 0;
        }
        if (tag != null && tag.contains(STATIC_MAP)) {
            mapView = new MapStaticView(context, attrs, this);
        } else {
            mapView = new MapSurfaceView(context, attrs, this);
        }
        addView(mapView);

        mapViewInterface = (MapViewInterface) mapView;
    }

    public String getApiKey() {
        return apiKey;
    }

    public MapController getMapController() {
        return mapViewInterface.getMapController();
    }

    public View getSurfaceView() {
        return mapView;
    }

    /**
     * Shows or hides build-in screen buttons. If this method called, first time buttons will be initialized.
     */
    public void showBuiltInScreenButtons(boolean enable) {
        // Buttons are built on the first enable. Disabling only makes them INVISIBLE and does
        // nothing if they were never built.
        if (enable) {
            if (screenButtons == null) {
                screenButtons = getMapController().initializeScreenButtons();
            }
            screenButtons.setWillNotDraw(false);
            screenButtons.setVisibility(View.VISIBLE);
        } else if (screenButtons != null) {
            screenButtons.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows or hides "Find me"-button. First time call initialize library's screen buttons object.
     *
     * @param showFindMeBtn true - show button, false - hide it.
     */
    public void showFindMeButton(boolean showFindMeBtn) {
        // Builds the buttons first so the controller has them to toggle. The other show methods
        // below follow the same rule.
        if (screenButtons == null) {
            screenButtons = getMapController().initializeScreenButtons();
        }
        getMapController().showFindMeButton(showFindMeBtn);
    }

    /**
     * Shows or hides "jams"-button. First time call initialize library's screen buttons
     * object.
     *
     * @param jamsBtn true - show button, false - hide it.
     */
    public void showJamsButton(boolean jamsBtn) {
        if (screenButtons == null) {
            screenButtons = getMapController().initializeScreenButtons();
        }
        getMapController().showJamsButton(jamsBtn);
    }

    /**
     * Shows or hides scale. First time call initialize library's screen buttons object.
     *
     * @param showScaleBtn true - show button, false - hide it
     */
    public void showScaleView(boolean showScaleBtn) {
        if (screenButtons == null) {
            screenButtons = getMapController().initializeScreenButtons();
        }
        getMapController().showScaleView(showScaleBtn);
    }

    /**
     * Shows or hides zoom buttons. First time call initialize library's screen buttons
     * object.
     *
     * @param zoomBtns true - show buttons, false - hide it
     */
    public void showZoomButtons(boolean zoomBtns) {
        if (screenButtons == null) {
            screenButtons = getMapController().initializeScreenButtons();
        }
        getMapController().showZoomButtons(zoomBtns);
    }


}
