/*
 * Alert button handler for an empty Tab2_0 reply: it pops the fragment back stack of the activity
 * holding the handler's fragment.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;

class PopBackStackListener implements DialogInterface.OnClickListener {
    final MenuTwoTab2_0QueryHandler parent;

    PopBackStackListener(MenuTwoTab2_0QueryHandler queryHandler) {
        this.parent = queryHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
