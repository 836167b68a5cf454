/*
 * Shows the list of promos. The constructor binds the toolbar and RecyclerView and sets a vertical
 * layout and a spacing decoration, and showPromos installs a fresh adapter for each batch of
 * models. Row clicks and the back button are passed to the presenter; this class keeps no state
 * beyond the bound views.
 */
package ru.yandex.yandexbus.inhouse.account.promo;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.account.promo.model.PromoModel;

public class PromoView implements PromoContract.View {
    @BindView(android.R.id.list)
    RecyclerView promoList;
    @BindView(R.id.toolbar_back_button)
    View toolbarBackButton;
    @BindView(R.id.toolbar_text_title)
    TextView toolbarTextTitle;
    @NonNull
    private final View view;
    @NonNull
    private final PromoContract.Presenter presenter;

    public PromoView(@NonNull View view, @NonNull PromoContract.Presenter presenter) {
        this.view = view;
        this.presenter = presenter;
        ButterKnife.bind(this, view);
        // The list is vertical and not reversed, so position 0 sits at the top, where the
        // decoration adds extra space.
        promoList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        // itemDecoration is a field initializer, which Java runs before the constructor body, so
        // it is already non-null here.
        promoList.addItemDecoration(itemDecoration);
    }

    @Override
    public void showPromos(@NonNull Collection<PromoModel> models) {
        // Each call replaces the previous adapter, and the models are copied into a new list, so
        // later changes to the caller's collection do not change the rows shown.
        promoList.setAdapter(new PromoCodeAdapter(view.getContext(), new ArrayList<>(models), new PromoCodeAdapter.OnClickListener() {
            @Override
            public void onItemClick(@NonNull PromoCodeAdapter adapter, @NonNull RecyclerView.ViewHolder viewHolder) {
                PromoModel item = adapter.getItem(viewHolder.getAdapterPosition());
                presenter.onPromoClick(item);
            }
        }));
    }

    @OnClick(R.id.toolbar_back_button)
    void onBackClicked(View v) {
        presenter.onBackClick();
    }

    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // With divider d, the first item gets top 2d and bottom d, middle items get bottom d,
            // and the last item gets bottom 2d; a single item gets top 2d and bottom 2d.
            int pos = parent.getChildAdapterPosition(view);
            int minimalDivider = view.getResources().getDimensionPixelSize(R.dimen.promo_list_divider);
            outRect.bottom += minimalDivider;
            if (pos == 0) {
                outRect.top += (2 * minimalDivider);
            }
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom += minimalDivider;
            }
        }
    };
}
