/*
 * Adds upload and download traffic amounts into rdpFlow, keyed by a time label. recordFlow gets
 * the writable database and opens a transaction. It then asks hasFlowRecord whether a row with
 * that label exists, and either inserts a new row or adds the amounts to the existing counters.
 * The ValueHolder supplies the label as the key, its index as the upload amount and its count as
 * the download amount.
 */
package com.welvobex.lanrira.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.ValueHolder;

/**
 * Subclasses DbOpenHelper, so it opens the shared lanrira.db and its rdpFlow table.
 */
public class FlowDatabase  extends DbOpenHelper{

	private static String TABLE_NAME = "rdpFlow";
	private static String ID_COLUMN = "_id";
	private static String TIME_COLUMN = "time";
	private static String UPLOAD_COLUMN = "upload";
	private static String DOWNLOAD_COLUMN = "download";
	
	public FlowDatabase(Context context) {
		super(context);
	}

	/*
	 * 记录流量信息（流量累计）
	 */
	public void recordFlow(ValueHolder dbFlow){
		try{
			// This may create or upgrade the file first, through DbOpenHelper's onCreate or
			// onUpgrade.
			SQLiteDatabase db = this.getWritableDatabase();
			db.beginTransaction();
			try{
			
			//先判断当前记录是否存在,
			boolean has = hasFlowRecord(db, dbFlow.getLabel());
			if(!has){
				Log.d("FlowDBLog", "................dbFlow.getTime() = " + dbFlow.getLabel());
				ContentValues cv = new ContentValues();
				cv.put(TIME_COLUMN, dbFlow.getLabel());
				cv.put(UPLOAD_COLUMN, dbFlow.getIndex());
				cv.put(DOWNLOAD_COLUMN, dbFlow.getCount());
				db.insert(TABLE_NAME, null, cv);
			}else{
				// The amounts are added, not replaced. For example, a stored upload of 100 and
				// getIndex() of 20 gives 120. Only the time value is bound as a parameter.
				String sql_update = "update " + TABLE_NAME 
						+ " set " + UPLOAD_COLUMN + "=" + UPLOAD_COLUMN + "+" + dbFlow.getIndex()
						+ "," + DOWNLOAD_COLUMN + "=" + DOWNLOAD_COLUMN + "+" + dbFlow.getCount()
						+ " where time=?";
				
				db.execSQL(sql_update, new Object[]{dbFlow.getLabel().trim()});
			}

			// Without this call, endTransaction rolls the write back.
			db.setTransactionSuccessful();
			}finally{
			// Always ends the transaction. Exceptions are printed and not rethrown.
			db.endTransaction();
			}
		}catch(SQLException e){
			e.printStackTrace();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*
	 * 判断是否存在记录
	 */
	public boolean hasFlowRecord(SQLiteDatabase db, String time){
		// Returns false for a null time and for any exception. Otherwise it returns true when
		// count(*) for the trimmed time is at least 1.
		boolean bExist = false;
		try{
			if(time != null){
				String sql = "select count(*) from " + TABLE_NAME + " where time=?";
				if(db.isOpen()){
					Log.d("FlowDBLog", "SQLiteDatabase is open");
				}else{
					Log.d("FlowDBLog", "SQLiteDatabase is close");
				}
				
				Cursor cu = db.rawQuery(sql, new String[]{time.trim()});
				
				if(cu != null){
					if(cu.moveToNext()){
						int count = cu.getInt(0);
						if(count > 0){
							bExist = true;
						}
					}
					// The cursor is closed only after a successful query. If rawQuery throws,
					// there is no cursor to close.
					cu.close();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return bExist;
	}
}
