package com.neusoft.tax.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local database: the numbers and passwords of submitted enquiries (xinxi), reports (jubao) and
 * complaints (tousu), and the e-invoices kept on the phone (dkfp).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * One helper per process, built on the application context so that no activity is held by it.
	 */
	private static DatabaseHelper instance;

	/**
	 * Bean fields of the columns whose names differ from them, for beans that lack the column's own name; the
	 * first a bean has is used (the saved-record lists read xinxi into QueryParams, jubao into QueryCredentials).
	 */
	private static final Map<String, String[]> FIELDS = new HashMap<String, String[]>();
	static {
		FIELDS.put("bianhao", new String[] { "number", "queryNumber" });
		FIELDS.put("mima", new String[] { "password", "queryPassword" });
		FIELDS.put("biaoti", new String[] { "title", "remark", "queryType" });
		FIELDS.put("name", new String[] { "code" });
		FIELDS.put("content", new String[] { "number" });
	}

	private DatabaseHelper(Context context) {
		// Version 1 with an empty onUpgrade. Raising the version keeps the old tables exactly as
		// they are.
		super(context, "tax.db", null, 1);
	}

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The three record tables share one column layout, so the same query and FIELDS mapping
		// read any of them.
		for (String table : new String[] { "xinxi", "jubao", "tousu" }) {
			db.execSQL("create table " + table
					+ " (id integer primary key autoincrement, bianhao text, mima text, biaoti text)");
		}
		db.execSQL("create table dkfp (id integer primary key autoincrement, d text, content text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void execSQL(String sql, String[] args) {
		// Null args uses the overload without bindings, because execSQL(sql, null) throws
		// IllegalArgumentException.
		if (args == null) {
			getWritableDatabase().execSQL(sql);
		} else {
			getWritableDatabase().execSQL(sql, args);
		}
	}

	public void execute(String sql, String[] args) {
		execSQL(sql, args);
	}

	/** One bean per row: each column goes to the bean's String setter of that name, or of its field above. */
	public <T> List<T> query(String sql, String[] args, Class<T> type) throws Exception {
		List<T> rows = new ArrayList<T>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				// The bean needs a public no-argument constructor, or newInstance throws.
				T row = type.newInstance();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					// The column's own setter is tried first, then the FIELDS names in order. For
					// example, a bean without setBiaoti tries setTitle, then setRemark, then
					// setQueryType. A column with no match, such as id without setId(String), is
					// skipped.
					Method setter = setter(type, cursor.getColumnName(i));
					String[] fields = FIELDS.get(cursor.getColumnName(i));
					for (int f = 0; setter == null && fields != null && f < fields.length; f++) {
						setter = setter(type, fields[f]);
					}
					if (setter != null) {
						// Every value is passed as a String. A numeric column gives its text, and
						// SQL NULL gives null.
						setter.invoke(row, cursor.getString(i));
					}
				}
				rows.add(row);
			}
		} finally {
			// Closed even when a setter or constructor throws.
			cursor.close();
		}
		return rows;
	}

	public <T> List<T> queryList(String sql, String[] args, Class<T> type) throws Exception {
		return query(sql, args, type);
	}

	private static Method setter(Class<?> type, String field) {
		try {
			// getMethod finds only public setters taking exactly one String.
			return type.getMethod("set" + Character.toUpperCase(field.charAt(0)) + field.substring(1), String.class);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
