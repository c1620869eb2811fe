/*
 * Forwards a click on an account row's add button to the adapter's listener, passing the account
 * id as the type string, the row position as group and 0 as item.
 */
package com.rennolio.itaxer.adapter;

import android.view.View;

class AccountAddClickListener implements View.OnClickListener {
    private final int position;

    AccountAddClickListener(AccountListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final AccountListAdapter adapter;

    @Override
    public void onClick(View v) {
        adapter.listener.onItemAction(v, adapter.accounts.get(position).getId(), position, 0);
    }
}
