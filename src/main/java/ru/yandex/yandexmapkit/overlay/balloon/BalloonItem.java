/*
 * Builds the balloon shown for a marker as a pair of bitmaps rendered from an inflated Android
 * layout. The balloon is itself an OverlayItem with no drawable and the highest byte priority, and
 * its owning item links back through setOverlayItem. buildBalloonView must run before getBitmap,
 * getWidth or getHeight are useful: it lays out the view, snapshots a normal and a pressed bitmap,
 * and derives the size fields. Click listeners are recorded per view in listenersByView, and all
 * views share one BalloonClickListener. dispatchTouch feeds screen touches into the layout in the
 * layout's own coordinates.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;


/** Балун, показываемый для метки на карте
 * @see ru.yandex.yandexmapkit.overlay.Overlay
 * @see ru.yandex.yandexmapkit.overlay.balloon.BalloonOverlay
 */
public class BalloonItem extends OverlayItem {
    /**
     * Maps each clickable view to the listener registered for it.
     */
    public Map listenersByView;
    protected float density;
    protected int width;
    protected int height;
    protected int textWidth;
    /**
     * Set to true by setText; only setChange can reset it.
     */
    private boolean changed = false;
    private boolean pressed = false;
    private CharSequence text;
    protected TextView textView;
    protected ViewGroup model;
    public float scalePercent = 100F;
    protected Bitmap normalBitmap;
    protected Bitmap pressedBitmap;
    private OverlayItem overlayItem;
    private OnBalloonListener onBalloonListener;
    private View.OnClickListener clickListener = new BalloonClickListener(this);

    /**
     * @param context контекст
     * @param geoPoint ссылка на объект GeoPoint
     */
    public BalloonItem(Context context, GeoPoint geoPoint) {
        super(geoPoint, null);
        // 127 is Byte.MAX_VALUE, so in compareByPriorityAndY the balloon sorts after items of any
        // lower priority.
        setPriority((byte) 127);
        listenersByView = new HashMap();
        Resources resources = context.getResources();
        // Any failure reading display metrics falls back to density 1.
        try {
            this.density = resources.getDisplayMetrics().density;
        } catch (Exception e) {
            this.density = 1.0F;
        }
        inflateView(context);
    }

    /** Метод для построения вида для балуна
     * @param maxLayoutWidth максимально возможная ширина балуна
     * @param extraHeight дополнительная высота, прибавляемая к высоте балуна
     * @return вид для балуна
     */
    public View buildBalloonView(int maxLayoutWidth, int extraHeight) {
        // Lays out twice. The first pass wraps text at maxLayoutWidth. The text view is then
        // narrowed to its widest line, so the balloon is no wider than its longest line, and the
        // second pass lays out at that width.
        View view = model;
        float lineWidth = 0;

        if (textView != null) {
            textView.setMaxWidth(maxLayoutWidth);
            if (text != null) {
                textView.setText(text);
            }
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(maxLayoutWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Width is clamped to maxLayoutWidth; height is whatever the content needs.
        view.layout(0, 0, view.getMeasuredWidth() > maxLayoutWidth ? maxLayoutWidth : view.getMeasuredWidth(), view.getMeasuredHeight());
        if (textView != null) {
            int lineCount;
            lineCount = textView.getLayout().getLineCount();
            // Keeps the largest line width: lines of 120, 180 and 90 px give 180.
            for (int k = 0; k < lineCount; k++) {
                float f;
                f = textView.getLayout().getLineWidth(k);
                if (!(lineWidth < f)) {
                    f = lineWidth;
                }
                lineWidth = f;
            }
            textView.setMaxWidth((int) lineWidth);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(maxLayoutWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth() > maxLayoutWidth ? maxLayoutWidth : view.getMeasuredWidth(), view.getMeasuredHeight());
        // Captures the drawing cache twice, first unpressed and then pressed, taking a bitmap of
        // each before the cache is destroyed.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        ViewGroup viewgroup = model;
        boolean flag = false;
        viewgroup.setPressed(false);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            normalBitmap = Bitmap.createBitmap(bitmap);
        }
        // Destroying the cache makes the next getDrawingCache render again with the pressed state.
        view.destroyDrawingCache();
        flag = true;
        view.setPressed(flag);
        bitmap = view.getDrawingCache();
        if (bitmap != null) {
            pressedBitmap = Bitmap.createBitmap(bitmap);
        }
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        model.setPressed(false);
        // Sizes come from the normal bitmap, and extraHeight is added to height only. textWidth
        // subtracts 15 dp on each side: width 300 at density 2 gives 300 - 60 = 240.
        height = normalBitmap.getHeight() + extraHeight;
        width = normalBitmap.getWidth();
        textWidth = width - ((int) (density * 15F) << 1);
        return model;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }


    boolean isPressed() {
        return this.pressed;
    }


    void setPressed(boolean pressed) {
        this.pressed = pressed;
    }


    public boolean isChanged() {
        return this.changed;
    }

    /** Отдает событие тача в балун, для обработки кнопок
     * @param motionEvent Motion event
     * @return boolean
     */
    public boolean dispatchTouch(MotionEvent motionEvent) {
        // Works on a copy so the caller's event is not moved, then shifts it by minus the screen
        // point plus textWidth, height and the centre offsets. Screen point (400,300), textWidth
        // 240, height 100 and offsets 0 and 20 turn a touch at (400,300) into (240,120). A screen
        // point must have been set first.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        obtain.offsetLocation((-getScreenPoint().getX()) + ((float) getTextWidth()) + ((float) getOffsetCenterX()), (-getScreenPoint().getY()) + ((float) getHeight()) + ((float) getOffsetCenterY()));
        return this.model.dispatchTouchEvent(obtain);
    }

    public int getWidth() {
        return this.width;
    }


    public int getHeight() {
        return this.height;
    }

    /**
     * @return ширина текста в балуне
     */
    public int getTextWidth() {
        return this.textWidth;
    }

    /**
     * @return битмап
     */
    public Bitmap getBitmap() {
        // Chooses the pressed snapshot while the package-private pressed flag is set.
        return this.pressed ? this.pressedBitmap : this.normalBitmap;
    }


    public OnBalloonListener getOnBalloonListener() {
        return this.onBalloonListener;
    }


    public OverlayItem getOverlayItem() {
        return this.overlayItem;
    }

    /**
     * @return CharSequence
     */
    public CharSequence getText() {
        return this.text;
    }

    /** Метод инфлейта макета балуна
     * @param context контекст
     */
    public void inflateView(Context context) {
        // Inflates without a parent and takes the root as the model ViewGroup. textView is
        // replaced only when the layout has the text view id.
        View view = LayoutInflater.from(context).inflate(ru.yandex.yandexmapkit.R.layout.ymk_balloon_default_layout, null);
        TextView textView;
        textView = (TextView)view.findViewById(R.id.ymk_balloon_text_view);
        model = (ViewGroup) view;
        if (textView != null) {
            this.textView = textView;
        }
    }

    /**
     * @param changed true или false - был ли изменен
     */
    public void setChange(boolean changed) {
        this.changed = changed;
    }

    /** Устанавливает слушатель на балун
     * @param onBalloonListener интерфейс-слушатель
     */
    public void setOnBalloonListener(OnBalloonListener onBalloonListener) {
        // Registers the same listener for the root and, if present, the text view, and routes both
        // through the shared click listener. Calling again overwrites both entries.
        this.onBalloonListener = onBalloonListener;
        this.listenersByView.put(model, onBalloonListener);
        this.model.setOnClickListener(this.clickListener);
        if (this.textView != null) {
            this.listenersByView.put(this.textView, onBalloonListener);
            this.textView.setOnClickListener(this.clickListener);
        }
    }

    /** Устанавливает слушатель для отдельной вью в балуне
     * @param viewId айди вью
     * @param onBalloonViewClickListener интерфейс-слушатель
     */
    public void setOnBalloonViewClickListener(int viewId, OnBalloonListener onBalloonViewClickListener) {
        // An id not found in the layout is ignored silently.
        if (this.model != null) {
            View v = this.model.findViewById(viewId);
            if (v != null) {
                this.listenersByView.put(v, onBalloonViewClickListener);
                v.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * @param overlayItem оверлейитем, которому принадлежит этот балун
     */
    public void setOverlayItem(OverlayItem overlayItem) {
        this.overlayItem = overlayItem;
    }

    /** Устанавливает текст для балуна
     * @param text CharSequence
     */
    public void setText(CharSequence text) {
        // The text reaches the view only on the next buildBalloonView; this call also marks the
        // balloon changed.
        this.text = text;
        setChange(true);
    }

}
