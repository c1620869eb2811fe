/*
 * Ignores the alert's negative-button press, so the alert's own dismissal is all that happens; the
 * stored handler is never read.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {

    final QueryResponseHandler owner;

    CancelClickListener(QueryResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
    }
}
