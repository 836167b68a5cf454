/*
 * Displays a vertical list of promo models in a RecyclerView under a toolbar, and exposes user
 * actions as Rx streams for a presenter. The constructor binds the views, sets a linear layout and
 * a spacing decoration, and creates one shared stream of toolbar navigation clicks. showPromos
 * then installs a fresh adapter whose click callback pushes the tapped model into itemClicks.
 * Binding has to finish in the constructor before any other call, because every method uses the
 * bound fields.
 */
package ru.yandex.yandexbus.inhouse.promocode.list;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.promocode.PromoModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PromoView implements PromoContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(android.R.id.list)
    RecyclerView promoList;

    @NonNull
    private final View rootView;

    private final Observable<Void> navigationClicks;

    /**
     * Package-private subject; subscribers only receive clicks emitted after they subscribe.
     */
    final PublishSubject<PromoModel> itemClicks = PublishSubject.create();

    /**
     * Every item gets one divider of space below it, the first item also gets two dividers above
     * it, and the last item gets one more below. With an 8px divider in a three-item list, item 0
     * gets top 16 and bottom 8, item 1 gets bottom 8, and item 2 gets bottom 16. A single item
     * gets both top 16 and bottom 16.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            int paddingDimension = view.getResources().getDimensionPixelSize(R.dimen.promo_list_divider);

            outRect.bottom += paddingDimension;
            if (itemPosition == 0) {
                outRect.top += paddingDimension * 2;
            }
            if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom += paddingDimension;
            }
        }
    };

    public PromoView(@NonNull View rootView) {
        this.rootView = rootView;
        // Binding must run before the next lines, which dereference toolbar and promoList.
        ButterKnife.bind(this, rootView);
        promoList.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
        promoList.addItemDecoration(itemDecoration);
        // share() lets every subscriber of backClicks use one toolbar listener subscription
        // instead of one each.
        navigationClicks = RxToolbar.navigationClicks(toolbar).share();
    }

    @Override
    public Observable<Void> backClicks() {
        return navigationClicks;
    }

    @Override
    public Observable<PromoModel> itemClicks() {
        return itemClicks;
    }

    @Override
    public void showPromos(@NonNull Collection<PromoModel> promoCodeModels) {
        // Each call replaces the whole adapter, and it copies the collection so later changes made
        // by the caller do not reach the list.
        promoList.setAdapter(new PromoCodeAdapter(rootView.getContext(), new ArrayList<>(promoCodeModels), new PromoCodeAdapter.OnClickListener() {
            @Override
            public void onItemClick(PromoCodeAdapter adapter, RecyclerView.ViewHolder viewHolder) {
                // The position is read at click time, so the model matches the row as it is
                // currently laid out.
                PromoModel promoModel = adapter.getItem(viewHolder.getAdapterPosition());
                itemClicks.onNext(promoModel);
            }
        }));
    }
}
