/*
 * Caldroid calendar fragment that makes each month grid use CycleCellAdapter, handing it the
 * fragment's Caldroid data and extraData maps.
 */
package com.elnerio;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

public class CycleCalendarAdapter extends CaldroidFragment {

	@Override
	public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
		return new CycleCellAdapter(getActivity(), month, year, getCaldroidData(),
				extraData);
	}

}
