/*
 * Opens a BankTableDialog2 with the MyDialog theme on each click and stores it in the fragment's
 * resultDialog field, so a new dialog replaces the stored one every time.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;

import com.neusoft.tax.R;

class ShowDetailClickListener implements android.view.View.OnClickListener {

    final MenuTwoTab3_1Fragment fragment;

    @Override
    public void onClick(View view) {
        fragment.resultDialog = new BankTableDialog2(fragment, fragment.getActivity(), R.style.MyDialog);
        fragment.resultDialog.show();
    }

    ShowDetailClickListener(MenuTwoTab3_1Fragment fragment) {
        this.fragment = fragment;
    }
}
