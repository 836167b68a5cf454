/*
 * Supplies one FavoriteStopFragment per stored stop to a ViewPager. Each page is titled with the
 * stop's user-defined name when that name is non-empty, or with its name otherwise. Each fragment
 * it builds is kept in a map by position, so updateFragment can later tell that fragment to load
 * its stop.
 */
package ru.yandex.yandexbus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.yandex.yandexbus.fragment.FavoriteStopFragment;
import ru.yandex.yandexbus.model.db.StoredStop;

public class FavoriteStopsPagerAdapter extends FragmentStatePagerAdapter {

	private List<StoredStop> stops;
    private Map<Integer,FavoriteStopFragment> fragments;

	public FavoriteStopsPagerAdapter(FragmentManager fm, List<StoredStop> stops) {
	    super(fm);
		this.stops = stops;
        this.fragments = new HashMap<Integer,FavoriteStopFragment>();
	}

	@Override
	public Fragment getItem(int position) {
		FavoriteStopFragment fragment = new FavoriteStopFragment();
		fragment.setStop(stops.get(position).stopId);
        fragment.setNumber(position);
        // A later fragment for the same position replaces the earlier one; entries are overwritten
        // but never removed.
        fragments.put(position, fragment);
	    return fragment;
	}

    @Override
    public CharSequence getPageTitle (int position) {
        StoredStop stop = stops.get(position);
        return (stop.userDefinedName != null && !stop.userDefinedName.equals("")) ? stop.userDefinedName : stop.name;
    }

	@Override
	public int getCount() {
		return stops.size();
	}

    /**
     * Positions outside the stop list are ignored.
     */
    public void updateFragment(int position) {
        if(position >= 0 && position < stops.size()) {
            // Updates the cached fragment when that position has been built; a page not built
            // yet has no view to update.
            if(fragments.get(position) != null) {
                fragments.get(position).update();
            }
        }
    }

    public String getStopId(int item) {
        return stops.get(item).stopId;
    }

}
