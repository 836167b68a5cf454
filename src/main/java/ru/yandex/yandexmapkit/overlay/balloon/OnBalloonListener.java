package ru.yandex.yandexmapkit.overlay.balloon;

import android.view.View;

/**
 * Listener for balloon events: showing, hiding, clicks on its views
 * and the start and end of its animation.
 */
public interface OnBalloonListener {
	void onBalloonShow(BalloonItem balloonItem);
	void onBalloonHide(BalloonItem balloonItem);
	void onBalloonViewClick(BalloonItem balloonItem, View view);
	
    /**
     * animateBalloon calls this before posting the animation runnable.
     */
    void onBalloonAnimationStart(BalloonItem balloonItem);
	void onBalloonAnimationEnd(BalloonItem balloonItem);
}
