/*
 * Wraps one ZenTopView: it forwards lifecycle calls, exposes teasers as an Observable and
 * remembers which teasers were marked shown. Each subscription to observeTeasers registers a new
 * listener on the view. That subscriber gets the teasers returned at registration straight away,
 * then any later loads. Shown state is a concurrent map keyed by a hash of title and text, and
 * clearShown resets it.
 */
package ru.yandex.yandexbus.inhouse.zenkit;

import android.support.annotation.NonNull;

import com.yandex.zenkit.ZenTeaser;
import com.yandex.zenkit.ZenTeasers;
import com.yandex.zenkit.ZenTeasersListener;
import com.yandex.zenkit.feed.ZenTopView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;

public class ZenKitManager {

    private final ZenTopView zenTopView;

    /**
     * Only the keys are read; every stored value is true.
     */
    private Map<Integer, Boolean> shownTeasers = new ConcurrentHashMap<>();

    public ZenKitManager(@NonNull ZenTopView zenTopView) {
        this.zenTopView = zenTopView;
    }

    public ZenTopView getZenTopView() {
        return zenTopView;
    }

    public void onResume() {
        zenTopView.resume();
    }

    public void onPause() {
        zenTopView.pause();
    }

    public Observable<ZenTeasers> observeTeasers() {
        return Observable.create(subscriber -> loadTeasers(subscriber));
    }

    void loadTeasers(Subscriber subscriber) {
        ZenTeasersListener listener = new ZenTeasersListener() {
            @Override
            public void onTeasersLoaded(ZenTeasers zenTeasers) {
                // After unsubscription the listener removes itself only on its next callback, so
                // it stays registered until one more load arrives.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(zenTeasers);
                } else {
                    zenTopView.removeTeasersListener(this);
                }
            }
        };
        // deliver the teasers already available right away
        ZenTeasers zenTeasers = zenTopView.addTeasersListener(listener);
        // The value returned by addTeasersListener goes through the same check, so a subscriber
        // that is already unsubscribed never receives it.
        listener.onTeasersLoaded(zenTeasers);
    }

    /**
     * The check prevents calling markShown() more than once for the same key.
     */
    public void markShown(ZenTeaser teaser) {
        if (!isShown(teaser)) {
            shownTeasers.put(teaserKey(teaser), true);
            teaser.markShown();
        }
    }

    public boolean isShown(ZenTeaser teaser) {
        Integer key = teaserKey(teaser);
        return shownTeasers.containsKey(key);
    }

    public void clearShown() {
        shownTeasers.clear();
    }

    private Integer teaserKey(ZenTeaser teaser) {
        // Teasers with equal title and text share a key, so marking one counts the other as shown.
        // For example, title "A" and text "B" give the hash of "A B".
        return (teaser.getTitle() + " " + teaser.getText()).hashCode();
    }
}
