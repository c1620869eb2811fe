/*
 * Application subclass storing an in-memory login flag and user name, both lost when the process
 * ends; initServices returns the stored user name.
 */
package com.neusoft.tax.base;

import android.database.sqlite.SQLiteDatabase;

import com.rennolio.itaxer.EtaxApplication;

public class GlobalVar extends EtaxApplication {

	private boolean loggedIn = false;
	private String userName = "";
	private SQLiteDatabase database = null;

	public String initServices() {
		return userName;
	}

	public void setUserName(String username) {
		userName = username;
	}

	public void setLoggedIn(boolean flag) {
		loggedIn = flag;
	}

	public boolean isLoggedIn() {

		return loggedIn;
	}
}
