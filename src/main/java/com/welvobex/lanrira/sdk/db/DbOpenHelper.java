/*
 * Defines the schema of the SDK's single SQLite database and rebuilds it when the version changes.
 * Both onCreate and onUpgrade go through createTables, which creates seven tables: six inside one
 * try block and userCert after it. On a version change, onUpgrade drops every table before
 * recreating it, so rows stored in these tables are lost. Subclasses such as FlowDatabase reuse
 * this helper to read and write single tables.
 */
package com.welvobex.lanrira.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
 * sqllite数据库创建辅助类
 */
public class DbOpenHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "lanrira.db";
	/**
	 * When the installed file has a lower version, SQLiteOpenHelper calls onUpgrade, which wipes
	 * all tables, so raising this number discards stored data. SQLiteOpenHelper's default
	 * onDowngrade throws if the file on disk is newer.
	 */
	private static final int DATABASE_VERSION = 12;
	
	/**
	 * All tables live in the single file lanrira.db, and every subclass opens this same file.
	 */
	public DbOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * A failing CREATE in the first block is only logged, and the statements after it in that
	 * block are skipped. The userCert statement sits outside the try, so its failure leaves
	 * onCreate or onUpgrade and reaches whoever called getWritableDatabase.
	 */
	private void createTables(SQLiteDatabase db) {
		try{
			String certSql = "CREATE TABLE certs(_id INTEGER PRIMARY KEY, " +
							"filename  TEXT  NOT NULL, " +
							"password TEXT  NOT NULL);";
			
			db.execSQL(certSql);
			
			// The key column is spelled prarmcode, and every query on this table must use that
			// exact spelling.
			String setting = "CREATE TABLE setting(_id INTEGER PRIMARY KEY, " +
							"prarmcode  TEXT  NOT NULL, " +
							"paramvalue TEXT  NOT NULL);";
			
			db.execSQL(setting);
			
			
			// Only type and host are NOT NULL. The yes/no settings are stored as INTEGER columns.
			String loginInfo = "CREATE TABLE loginInfo(_id INTEGER PRIMARY KEY, " +
							"type  INTEGER  NOT NULL, " +//登录方式
							"host  TEXT  NOT NULL, " +//网关地址
							"port INTEGER, " +//网关端口
							"is_save_gatway INTEGER, " +//是否保存网关
							"is_auto_connect INTEGER, " +//是否自动连接
							"certs_type INTEGER,"+//证书类型
							"username TEXT, " +//用户名
							"userpwd TEXT," +//密码
							"is_auto_login INTEGER, "+//是否自动登录
							"is_save_pwd INTEGER," +//是否记住密码
							"cert_filename TEXT ," +//证书路径
							"is_cert_use_pwd INTEGER," +//证书是否使用证书密码
							"servername TEXT, "+		//应用服务器名字
							"vpnaddr_mask INTEGER, "+	//客户端vpnIP掩码表现模式
							"add_time datetime " +
							");";
			
			
			db.execSQL(loginInfo);
			
			// The columns match the fields of DBAccessLog. auther_id and vpn_port fall back to 0
			// when an insert leaves them out.
			String createLogSql = 	"create table rdpLog(_id integer primary key autoincrement" +
									", auther_id integer default 0" +
									", vpn_ip text" +
									", vpn_port integer default 0" +
									", user_name text" +//登录账号
									", time datetime" +
									", result text" +	//连接访问结果
									", info text);";	//连接访问的信息
			
			db.execSQL(createLogSql);
			
			// Every column here is NOT NULL, so an insert that omits any of them fails.
			String rdpUserSql = "CREATE TABLE rdpUser(" +
							"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
							"user_id INTEGER NOT NULL, " +
							"user_name TEXT NOT NULL, " +
							"serviceRDP_id INTEGER NOT NULL, " +
							"rdp_user TEXT NOT NULL, " +
							"rdp_password TEXT NOT NULL" +
							");";
			db.execSQL(rdpUserSql);
			
			// FlowDatabase.recordFlow keeps one row per time value and only ever writes time,
			// upload and download, so user_name stays null for those rows.
			String createFlowSql = 	"create table rdpFlow(_id integer primary key autoincrement" +
						", user_name text" +//登录账号
						", time date" +
						", upload integer default 0" +
						", download integer default 0" +
						");";
			
			db.execSQL(createFlowSql);
		}catch(Exception e){
			Log.d("DBlog", "create DB TABLE:" + e.toString());
			e.printStackTrace();
		}
		
		// The columns match DBUserCert. The port is TEXT, in line with its String certPort field.
		String userCertSql = 	"create table userCert(_id integer primary key autoincrement" +
				", certName text" +	//证书名称
				", ip text" +	//服务器IP
				", port text" +	//服务器端口
				", certTime datetime" +//下载时间
				", certDown text" +	//证书下载密码
				", certLicense text);";
		
		db.execSQL(userCertSql);
	}
	
	/**
	 * Runs only when lanrira.db does not exist yet.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("DBlog", "Create DB:" + DATABASE_NAME);
		createTables(db);
	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("DBlog", "Upgrade DB:" + DATABASE_NAME + " oldVersion=" + oldVersion + " newVersion=" + newVersion);
		
		// All drops share one try block. A missing table is passed over, but any other failure
		// skips the drops after it, and createTables then meets tables that still exist.
		try{
			String sql = "DROP TABLE IF EXISTS certs";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS setting";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS loginInfo";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS rdpLog";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS rdpUser";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS rdpFlow";
			db.execSQL(sql);
			
			sql = "DROP TABLE IF EXISTS userCert";
			db.execSQL(sql);
		}catch(Exception e){
			Log.d("DBlog", "deleta DB TABLE:" + e.toString());
			e.printStackTrace();
		}

        // This runs even when the drop block stopped early.
        createTables(db);
	}
}
