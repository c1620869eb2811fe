/*
 * Application subclass holding a private login flag, initially false.
 */
package com.neusoft.tax.base;

import android.app.Application;

public class ApplicationMessage extends Application {
	
	private boolean loggedIn = false;
}
