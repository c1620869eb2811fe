/*
 * Shows the fragment stored at the tapped position of MenuThreeTab_p's fragment list in the
 * Tab1Content area. The replace is added to the back stack, so the back key returns to the list.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class TabPItemClickListener implements AdapterView.OnItemClickListener {
    final MenuThreeTab_p fragment;
    TabPItemClickListener(MenuThreeTab_p fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes fragments directly, so the list needs an entry for each row the
        // list can show.
        Fragment fragment = this.fragment.fragments.get(position);
        FragmentManager fragmentManager = this.fragment.getActivity()
                .getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.Tab1Content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
