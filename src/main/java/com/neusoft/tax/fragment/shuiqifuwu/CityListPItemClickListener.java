/*
 * Tap handler for CityList_Fragment_p rows. It stores the tapped city name, pops the top
 * back-stack entry and puts the hosting activity's existing dtllFragment back into the first tab's
 * container.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.DatingliuliangActivity;
import com.neusoft.tax.R;

class CityListPItemClickListener implements AdapterView.OnItemClickListener {
    final CityList_Fragment_p fragment;

    CityListPItemClickListener(CityList_Fragment_p fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row text comes from the adapter, which holds plain strings, so toString returns the
        // city name itself.
        String cityname = fragment.mAdapter.getItem(position).toString();
        fragment.mSpUtil.putString("shuiqifuwu_cityname", cityname);
        fragment.getActivity().getSupportFragmentManager().popBackStack();
        FragmentTransaction transaction = fragment.getActivity()
                .getSupportFragmentManager().beginTransaction();
        // Reuses the fragment held by the activity instead of building a new one; the cast means
        // the host must be a DatingliuliangActivity, or ClassCastException is thrown.
        transaction.replace(R.id.Tab1Content,
                ((DatingliuliangActivity) fragment.getActivity()).dtllFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
