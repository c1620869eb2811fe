/*
 * Only holds the tips webview activity and a context passed in; it defines no methods.
 */
package com.rennolio.itaxer.activity;

import android.content.Context;

public class TipsContentHelper{
		
		final TipsContentWebviewActivity activity;
		private Context context;
		
		public TipsContentHelper(TipsContentWebviewActivity activity,Context context){
			this.activity=activity;
			this.context=context;
		}
}
