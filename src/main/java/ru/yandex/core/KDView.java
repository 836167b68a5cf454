/*
 * Layout that, in every constructor, creates a KDSurfaceView, gives it the subclass's gesture
 * config and adds it as a child.
 */
package ru.yandex.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class KDView extends RelativeLayout {
	
	private KDSurfaceView surfaceView;
	
	private void init(Context ctx) {
		surfaceView = new KDSurfaceView(ctx);
		// This runs during construction, before subclass fields are initialized, so the config
		// must not depend on them.
		surfaceView.setupGestureRecognizers(getGestureDispatcherConfig());
		addView(surfaceView);
	}
	
	protected abstract int getGestureDispatcherConfig();
	
	public KDSurfaceView getSurfaceView() {
		return surfaceView;
	}
	
	public KDView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public KDView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public KDView(Context context) {
		super(context);
		init(context);
	}
}
