package ru.yandex.yandexbus.inhouse.route.time;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.route.time.items.TimeItem;

import rx.Observable;
import rx.internal.operators.OperatorPublish;
import rx.subjects.PublishSubject;

/**
 * Exposes the toolbar, done button, pager and adapter events as observables for the presenter.
 */
class TimeSelectionView implements TimeSelectionContract.View {

  @BindView Toolbar toolbar;
  @BindView TabLayout tabs;
  @BindView ViewPager viewPager;
  @BindView View doneButton;

  private final PublishSubject<Integer> pageSubject = PublishSubject.create();

  private final TimeSelectionAdapter adapter;

  private final Observable<Void> navigationClicks;
  private final Observable<Void> doneClicks;

  public TimeSelectionView(View view) {
    ButterKnife.bind(this, view);
    // Click streams are shared between their subscribers
    navigationClicks = OperatorPublish.create(RxToolbar.a(toolbar)).a();
    doneClicks = OperatorPublish.create(RxView.a(doneButton)).a();

    adapter = new TimeSelectionAdapter(view.getContext());

    viewPager.setAdapter(adapter);
    tabs.setupWithViewPager(viewPager);
    viewPager.a(new ViewPager.OnPageChangeListener() {
      @Override
      public final void a(int position, float positionOffset) {
        // nop
      }

      @Override
      public final void b(int state) {
        // nop
      }

      @Override
      public final void a(int position) {
        // Only settled page selections are forwarded. Scroll offsets and scroll-state changes are
        // ignored.
        pageSubject.onNext(position);
      }
    });
  }

  @Override
  public final Observable<Void> navigationClicks() {
    return navigationClicks;
  }

  @Override
  public final Observable<Void> doneClicks() {
    return doneClicks;
  }

  @Override
  public final void showTimes(List<TimeItem> items, int currentPage) {
    // The adapter takes the presenter's list itself, so later set() calls on that list reach the
    // adapter. They become visible on the next notify.
    adapter.items = items;
    adapter.notifyDataSetChanged();
    viewPager.setCurrentItem(currentPage);
    // The custom tab view and the rounded backgrounds are applied to the first and last tabs again
    // on every refresh. With two tabs that means tab 0 and tab 1.
    tabs.a(0).a(R.layout.tab_layout_text_item).f.setBackgroundResource(R.drawable.tab_layout_item_background_left);
    tabs.a(tabs.getTabCount() - 1).a(R.layout.tab_layout_text_item).f.setBackgroundResource(R.drawable.tab_layout_item_background_right);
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
  public final Observable<Integer> pageSelections() {
    return pageSubject;
  }
}
