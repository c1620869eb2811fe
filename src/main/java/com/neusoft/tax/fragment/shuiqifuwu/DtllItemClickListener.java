/*
 * Reacts to a tap on a service-hall row. Outside service hours, or for a hall whose hidden flag is
 * "0", it only shows a toast. Otherwise it opens a Dtzt_Fragment in the first tab's container and
 * passes it the hall id read from the row's hidden field.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.tax.R;

import java.util.Calendar;

class DtllItemClickListener implements AdapterView.OnItemClickListener {
	final Dtll_Fragment fragment;

	DtllItemClickListener(Dtll_Fragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// Both ends are inclusive on HOUR_OF_DAY, so 18:59 still passes, while 19:00 and 07:59 get
		// the out-of-hours toast.
		if (hour >= 8 && hour <= 18) {
			String sc = ((TextView) view.findViewById(R.id.flag))
					.getText().toString();
			// Only an exact "0" blocks the tap; any other flag text, including empty, goes on to
			// open the hall view.
			if ("0".equals(sc)) {
				Toast.makeText(fragment.getActivity(), "大厅实况暂未开通",
						Toast.LENGTH_SHORT).show();
			} else {
				// Any exception while switching fragments is caught and dropped, so the tap then
				// has no visible effect.
				try {
					String dtId = ((TextView) view
							.findViewById(R.id.hideKey)).getText().toString();
					FragmentTransaction transaction = fragment.getActivity()
							.getSupportFragmentManager().beginTransaction();
					Dtzt_Fragment dd = new Dtzt_Fragment();
					transaction.replace(R.id.Tab1Content, dd);
					transaction.addToBackStack(null);
					transaction.commit();
					// Called after commit, which only schedules the transaction, so the new
					// fragment is not yet attached when it receives the id.
					dd.loadDtzt(dtId);
				} catch (Exception e) {
				}
			}
		} else {
			Toast.makeText(fragment.getActivity(), "非在线服务时间暂不提供大厅实况",
					Toast.LENGTH_SHORT).show();
		}
	}

}
