/*
 * Shows a list of route variants handed in as fragment arguments and reports the tapped row's
 * position back to the fragment that opened it. newInstance stores the routes in the arguments and
 * records the parent both as the direct callback and as the target fragment. onCreateView inflates
 * and binds the views, and onViewCreated reads the routes and wires the toolbar and list. Every
 * exit path, whether the back button, the menu button or a row tap, pops the back stack when it
 * has entries and otherwise passes the press to the activity.
 */
package ru.yandex.yandexbus.fragment.route;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.RouteVariantsAdapter;
import ru.yandex.yandexbus.model.Route;

public class RouteVariantsListFragment extends Fragment {

    public static final String TAG = "RouteVariantsListFragment";

    /**
     * Filled from the arguments in onViewCreated, and the adapter receives this list.
     */
    ArrayList<Route> routes;

    /**
     * Set by newInstance, not from the arguments, so an instance recreated by the system
     * after a configuration change has it null until a row tap takes it from the target fragment,
     * which the fragment manager restores.
     */
    public OnRouteSelectedListener mCallback;

    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;

    @InjectView(R.id.toolbar_back_button)
    protected ImageButton toolbarBackButton;

    @InjectView(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @InjectView(R.id.toolbar_menu_button)
    protected ImageButton toolbarMenuButton;

    @InjectView(R.id.list)
    protected ListView list;

    /**
     * The cast fails fast with a readable message when the parent does not implement the listener;
     * a null parent passes the cast and leaves both the callback and the target fragment null.
     */
    public static RouteVariantsListFragment  newInstance(ArrayList<Route> routes, android.app.Fragment parentFragment) {
        RouteVariantsListFragment fragment = new RouteVariantsListFragment();

        // This makes sure that the parent fragment has implemented
        // the callback interface. If not, it throws an exception
        try {
            fragment.mCallback = (OnRouteSelectedListener) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString()
                    + " must implement OnRouteSelectedListener");
        }
        // The fragment manager keeps this target reference across recreation, unlike mCallback,
        // and a row tap falls back to it.
        fragment.setTargetFragment(parentFragment, 0);

        Bundle args = new Bundle();
        args.putSerializable("routes", routes);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_variants_list, container, false);

        ButterKnife.inject(this, view);

        return view;
    }

    /**
     * Field initializers run at construction, so this and the other listeners already exist when
     * onViewCreated assigns them.
     */
    private View.OnClickListener onToolbarBackButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    /**
     * Behaves exactly like the back button, so the menu button only navigates away here.
     */
    private View.OnClickListener menuButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbarBackButton.setOnClickListener(onToolbarBackButtonClickListener);
        toolbarTitle.setText(R.string.route_version);
        toolbarMenuButton.setImageResource(R.drawable.fav_stop_icon);
        toolbarMenuButton.setOnClickListener(menuButtonClick);

        // Precondition: the fragment was made by newInstance, since the arguments are dereferenced
        // without a null check.
        routes = (ArrayList<Route>) getArguments().getSerializable("routes");
        list.setAdapter(new RouteVariantsAdapter(getActivity(), routes));

        list.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // After recreation mCallback starts null, so it is recovered from the target fragment;
            // if neither is available the selection is dropped but the list still closes.
            if (mCallback == null && getTargetFragment() instanceof OnRouteSelectedListener) {
                mCallback = (OnRouteSelectedListener) getTargetFragment();
            }
            if (mCallback != null) {
                mCallback.onRouteSelected(position);
            }

            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().onBackPressed();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Parent fragment must implement this interface
    public interface OnRouteSelectedListener {
        void onRouteSelected(int position);
    }
}
