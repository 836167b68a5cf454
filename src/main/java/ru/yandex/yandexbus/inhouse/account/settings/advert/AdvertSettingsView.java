/*
 * Shows the advert settings list in a RecyclerView with inset dividers, and turns toolbar and item
 * taps into observables for the presenter. Item lists that arrive through adapterObserver are
 * sorted by the position of their type in advertTypes. The sorted list then replaces the adapter's
 * items with a full refresh. Back taps go through a PublishSubject, so only subscribers present at
 * tap time receive them.
 */
package ru.yandex.yandexbus.inhouse.account.settings.advert;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.settings.advert.adapter.AdvertAdapter;
import ru.yandex.yandexbus.inhouse.account.settings.advert.adapter.AdvertSettingItem;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;
import rx.subjects.PublishSubject;

class AdvertSettingsView implements AdvertSettingsContract.View {
  /**
   * PublishSubject keeps no history, so taps made before backClicks() is subscribed are lost.
   */
  private final PublishSubject<Void> navigationClicks = PublishSubject.create();

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.settings_advert_list) RecyclerView advertList;
  private final AdvertAdapter adapter;

  /**
   * Sets the display order used by compareItems; a type missing from this list gets index -1 and
   * sorts ahead of all listed types.
   */
  private final List<AdvertType> advertTypes = Collections.singletonList(AdvertType.BANNER_ADVERT);

  AdvertSettingsView(View parent) {
    final Context context = parent.getContext();

    // Must run before the code below, which uses advertList and toolbar; they stay null until
    // binding fills them.
    ButterKnife.bind(this, parent);

    final Resources res = context.getResources();
    final int dividerColor = ResourcesCompat.getColor(res, R.color.separator_color, null);
    final int dividerHeight = res.getDimensionPixelSize(R.dimen.common_divider_height);
    final int dividerInset = res.getDimensionPixelSize(R.dimen.divider_inset);

    adapter = new AdvertAdapter(context);
    advertList.setAdapter(adapter);
    advertList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    InsetDividerDecoration.Builder builder = new InsetDividerDecoration.Builder(context);
    builder.orientation = LinearLayoutManager.VERTICAL;
    builder.height = dividerHeight;
    // setInsets returns the builder that is finished, so the color is set on that returned builder
    // before build().
    InsetDividerDecoration.Builder insetBuilder = builder.setInsets(dividerInset, 0);
    insetBuilder.color = dividerColor;
    advertList.addItemDecoration(insetBuilder.build());

    toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  private void onNavigationClick(final View view) {
    // Emits null because the stream's element type is Void.
    navigationClicks.onNext(null);
  }

  @Override
  public final Observer<List<AdvertSettingItem>> adapterObserver() {
    return Observers.create(this::updateItems);
  }

  private void updateItems(List<AdvertSettingItem> items) {
    // Builds a sorted copy, so the incoming list itself is not reordered.
    final List<AdvertSettingItem> sorted = Stream.of(items)
        .sorted(this::compareItems)
        .collect(Collectors.toList());
    adapter.setItems(sorted);
    // Full refresh: every row is rebound, with no per-item change notifications.
    adapter.notifyDataSetChanged();
  }

  private int compareItems(AdvertSettingItem lhs, AdvertSettingItem rhs) {
    // Compares by position in advertTypes; for example, two BANNER_ADVERT items both have index 0,
    // so the result is 0, and an unlisted type (-1) against BANNER_ADVERT (0) gives -1.
    return advertTypes.indexOf(lhs.advertType) - advertTypes.indexOf(rhs.advertType);
  }

  @Override
  public final Observable<AdvertSettingItem> itemToggles() {
    // Toggle events come straight from the adapter's item delegate, which is not exposed anywhere
    // else in this class.
    return adapter.itemDelegate.clicks();
  }

  @Override
  public final Observable<Void> backClicks() {
    return navigationClicks.asObservable();
  }
}
