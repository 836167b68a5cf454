/*
 * Binds the time-selection layout and exposes user actions as Rx streams: toolbar navigation
 * clicks, done clicks, page selections, and the adapter's per-item date, time and current-time
 * clicks. showTimes pushes the item list into the pager adapter, moves to the given page and
 * styles the end tabs. The presenter subscribes to these streams and calls showTimes whenever the
 * selected item changes.
 */
package ru.yandex.yandexbus.inhouse.route.time;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;

import rx.Emitter;
import rx.Observable;
import rx.subjects.PublishSubject;

class TimeSelectionView implements TimeSelectionContract.View {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tabs) TabLayout tabs;
  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.done_button) View doneButton;

  /**
   * Fed from onPageSelected; as a PublishSubject it does not replay, so only selections made after
   * subscribing reach observers.
   */
  private final PublishSubject<Integer> pageSubject = PublishSubject.create();

  private final TimeSelectionAdapter adapter;

  private final Observable<Void> navigationClicks;
  private final Observable<Void> doneClicks;

  public TimeSelectionView(View view) {
    ButterKnife.bind(this, view);
    // Click streams are shared between their subscribers
    navigationClicks = Observable.<Void>create(emitter -> {
      toolbar.setNavigationOnClickListener(v -> emitter.onNext(null));
      emitter.setCancellation(() -> toolbar.setNavigationOnClickListener(null));
    }, Emitter.BackpressureMode.LATEST).share();
    doneClicks = RxView.clicks(doneButton).share();

    adapter = new TimeSelectionAdapter(view.getContext());

    viewPager.setAdapter(adapter);
    // Tabs are created from the pager's pages, so the tab count follows the adapter's item count.
    tabs.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nop
      }

      @Override
      public final void onPageScrollStateChanged(int state) {
        // nop
      }

      @Override
      public final void onPageSelected(int position) {
        pageSubject.onNext(position);
      }
    });
  }

  @Override
  public final Observable<Void> backClicks() {
    return navigationClicks;
  }

  @Override
  public final Observable<Void> applyClicks() {
    return doneClicks;
  }

  @Override
  public final void showTimes(List<TimeItem> items, int currentPage) {
    adapter.items = items;
    adapter.notifyDataSetChanged();
    // If the page actually changes, this fires onPageSelected and so emits on pageChanges.
    viewPager.setCurrentItem(currentPage);
    // The first and last tabs get left and right backgrounds on every call. At least one tab must
    // exist, and with a single tab the right background is set last and wins.
    tabs.getTabAt(0).setCustomView(R.layout.tab_layout_text_item).getCustomView().setBackgroundResource(R.drawable.tab_layout_item_background_left);
    tabs.getTabAt(tabs.getTabCount() - 1).setCustomView(R.layout.tab_layout_text_item).getCustomView().setBackgroundResource(R.drawable.tab_layout_item_background_right);
  }

  @Override
  public final Observable<TimeItem> currentTimeClicks() {
    return adapter.currentTimeClicks;
  }

  @Override
  public final Observable<TimeItem> dateClicks() {
    return adapter.dateClicks;
  }

  @Override
  public final Observable<TimeItem> timeClicks() {
    return adapter.timeClicks;
  }

  @Override
  public final Observable<Integer> pageChanges() {
    return pageSubject;
  }
}
