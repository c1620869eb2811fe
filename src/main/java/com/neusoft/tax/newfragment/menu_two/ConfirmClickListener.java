/*
 * Handles the positive button of the alert that QueryResponseHandler raises when a query returns
 * no rows. It finds the record in the fragment's taxItems whose code matches the first spinner's
 * selection and opens a new fragment in the tab content area. A matching record with amount "1"
 * leads to HDDMakeFragment, with the record's status passed as the "pzmx" argument. Anything else
 * opens MenuTwoTab1_2Fragment.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {

    final QueryResponseHandler owner;

    ConfirmClickListener(QueryResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        FragmentTransaction transaction = owner.owner.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        String jbjg_je="";
        String jbjg_zt="";
        // Scans every record without breaking, so if several codes match the spinner text the last
        // one wins; with no match both values stay empty and the else branch runs.
        for (int j=0;j<owner.owner.fragment.taxItems.size();j++)
        {
        	if (((TableRecord) owner.owner.fragment.taxItems.get(j)).getCode().equals((String)owner.owner.fragment.firstSpinner.getSelectedItem()))
        	{
        		((TableRecord) owner.owner.fragment.taxItems.get(j)).getName();
        		jbjg_je=((TableRecord) owner.owner.fragment.taxItems.get(j)).getAmount();
        		jbjg_zt=((TableRecord) owner.owner.fragment.taxItems.get(j)).getStatus();
        	}
        }
        
        
        if (jbjg_je.equals("1"))
        {
        	Bundle bundle=new Bundle();
        	bundle.putString("pzmx",jbjg_zt);
        	HDDMakeFragment nextFragment = new HDDMakeFragment();
        	nextFragment.setArguments(bundle);
        	transaction.replace(R.id.Tab1Content, nextFragment);
        }
        else
        {
        	MenuTwoTab1_2Fragment nextFragment = new MenuTwoTab1_2Fragment();
        	transaction.replace(R.id.Tab1Content, nextFragment);
        }
        	// The back stack entry lets Back restore the previous fragment, and the dialog is
        	// dismissed only after the transaction is committed.
        	transaction.addToBackStack(null);
        	transaction.commit();
        	dialog.dismiss();
        	return;
        

    }
}
