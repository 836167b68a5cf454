/*
 * Shows one favourite stop's vehicles. onCreateView sets up the view, and update fetches the
 * stop's hotspot with a StopTask, keeps only vehicles whose thread is a stored connection of that
 * stop, and fills the list with a FavoriteStopVehiclesAdapter. The pager adapter sets stopId and
 * number before the fragment is shown; only page 0 loads by itself, and the others wait for
 * update. Scrolling the list also slides the activity's tab strip and locks paging while the list
 * is off its top.
 */
package ru.yandex.yandexbus.fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.view.animation.AnimatorProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.FavoriteStopVehiclesAdapter;
import ru.yandex.yandexbus.model.Hotspot;
import ru.yandex.yandexbus.model.Vehicle;
import ru.yandex.yandexbus.model.db.StoredStop;
import ru.yandex.yandexbus.task.StopTask;
import ru.yandex.yandexbus.inhouse.utils.AsyncTaskCallback;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.view.DividerItemDecoration;
import ru.yandex.yandexbus.view.ToggleViewPager;

public class FavoriteStopFragment extends Fragment {

    private String stopId;
    private Hotspot hotspot;
    private View viewToScroll;
    private ToggleViewPager viewPager;
    private int number;

    @InjectView(R.id.vehicle_list) RecyclerView list;
    @InjectView(R.id.loading_spinner) View spinner;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_favorite_stop, container, false);
        ButterKnife.inject(this, view);

        viewToScroll = getActivity().findViewById(R.id.sliding_tabs);
        viewPager = (ToggleViewPager) getActivity().findViewById(R.id.pager);

        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new DividerItemDecoration(getActivity(), 1, true));
        list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrollY holds the negated total vertical scroll: after scrolling down 40 px it is
            // -40, which moves the tab strip up 40 px.
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollY -= dy;

                if(viewToScroll != null) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                      viewToScroll.setTranslationY(scrollY);
                    } else {
                      AnimatorProxy.wrap(viewToScroll).setTranslationY(scrollY);
                    }
                }

                // Paging is allowed only when the accumulated scroll is back to exactly zero.
                viewPager.setSwipeEnabled(scrollY == 0);
            }
        });

        if(number == 0) {
            update();
        }

		return view;
	}

    public void update() {
        // A loaded hotspot is kept, so later calls do nothing; after an error it stays null and
        // the next call fetches again.
        if(hotspot == null) {
            spinner.setVisibility(View.VISIBLE);

            StopTask task = new StopTask(getActivity(), stopId, new AsyncTaskCallback<Hotspot>() {
                public void onResult(Hotspot result) {
                    result.number = number;
                    hotspot = result;

                    // The clone is posted before the vehicle filter below runs.
                    EventBus.getDefault().post(result.clone());


                    StoredStop stop = SQLUtil.findStop(stopId);
                    if((result.transport != null) && (stop != null)) {
                        // Keeps only vehicles whose threadId is among the stored connections of
                        // this hotspot; with no stored stop or no transport, no adapter is set.
                        List<String> acceptedIds = SQLUtil.getConnections(result.id);

                        Iterator<Vehicle> iterator = result.transport.iterator();
                        while(iterator.hasNext()) {
                            Vehicle v = iterator.next();
                            if(!acceptedIds.contains(v.threadId)) {
                                iterator.remove();
                            }
                        }

                        list.setVisibility(View.VISIBLE);
                        list.setAdapter(new FavoriteStopVehiclesAdapter(getActivity(), result, stop));
                    }

                    spinner.clearAnimation();
                    spinner.setVisibility(View.GONE);
                }

                public void onError() {
                    try {
                        spinner.clearAnimation();
                        spinner.setVisibility(View.GONE);
                        // On failure the page number is posted as an event instead of a hotspot.
                        EventBus.getDefault().post(number);
                    }
                    catch (Exception e) {
                    }
                }
            });

            // From Honeycomb on, execute runs tasks one at a time, so the thread pool lets several
            // pages load in parallel.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                task.execute();
            }
        }
    }


    public void setStop(String stopId) {
        this.stopId = stopId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
