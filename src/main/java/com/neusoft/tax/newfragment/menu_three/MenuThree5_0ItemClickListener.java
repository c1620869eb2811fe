/*
 * Handles taps on the menu list of MenuThreeTab5_0Fragment. Positions 3 and 4 start the barcode
 * CaptureActivity with a checkType extra. Any other position shows the fragment stored at that
 * index of the fragment's list in the Tab1Content area.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.google.zxing.client.android.CaptureActivity;
import com.neusoft.tax.R;

class MenuThree5_0ItemClickListener implements AdapterView.OnItemClickListener {
    final MenuThreeTab5_0Fragment fragment;

    MenuThree5_0ItemClickListener(MenuThreeTab5_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 3) {
            // 调用电子凭证扫描
            Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
            // Only the checkType value differs between the two scan entries: "dzpz" here and
            // "gszm" for position 4.
            intent.putExtra("checkType", "dzpz");
            fragment.getActivity().startActivity(intent);
        } else if (position == 4) {
            // 调用个税证明扫描
            Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
            intent.putExtra("checkType", "gszm");
            fragment.getActivity().startActivity(intent);
        } else {
            // The tapped position indexes fragments directly, so the list needs an entry at each
            // tappable position other than 3 and 4; those two slots are never read here.
            Fragment ft = fragment.fragments.get(position);
            FragmentManager fragmentManager = fragment.getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.Tab1Content, ft);
            // The back stack entry lets the back key undo this replace and return to the menu.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
