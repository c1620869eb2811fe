/*
 * Static helpers: one dismisses a dialog when it is not null, the other has AppUtils build a
 * progress dialog showing the prompt_message string.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

import android.app.Activity;
import android.app.Dialog;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

public class DialogUtil {
	
   public static void dissmissDialog(Dialog dialog) {
	   if (dialog != null) {
           dialog.dismiss();
           dialog.cancel();
       }
   }
   
   public static Dialog showDialog(Activity context){
	   AppUtils helper=new AppUtils();
	   return helper.createProgressDialog(context, "", context.getResources().getString(R.string.prompt_message));
   }
}
