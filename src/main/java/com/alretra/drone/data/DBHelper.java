/*
 * Opens the app's SQLite database and keeps its schema current. onCreate builds the waypoint,
 * route, alternate-point, image and video tables for a new file, and onUpgrade rebuilds only the
 * waypont table for an older file. Each rebuild goes through upgradedVersion, which renames the
 * old table, creates the new layout, copies the rows across by column position, and drops the
 * renamed copy. Dao creates a new instance of this class for every operation, so opening it is
 * where any create or upgrade happens.
 */
package com.alretra.drone.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.briverel.hubsanlib.commonutils.LogX;

/**
 *
 * 数据库帮助类：创建和更新表
 */
public class DBHelper extends SQLiteOpenHelper {
	
	private static final String TAG = "AimDbConnector";   // 日志的TAG
	
	/**
	 * 构造方法
	 */
	public DBHelper(Context context) {
		
		// The string is the database file name and the null selects the default cursor factory;
		// opening a file stored at a lower version makes SQLiteOpenHelper call onUpgrade with
		// newVersion 9.
		super(context, "com.alretra.drone.db", null, 9);  // 指定数据库版本为9
	}
	
    /**
     * Runs only when no database file exists yet. All the tables are created with their latest
     * columns, so a fresh install never goes through onUpgrade.
     */
    @Override
	public void onCreate(SQLiteDatabase db) {  
		/**
		 * 创建数据库中所有表，如果不存在的话
		 */
		db.execSQL("create table if not exists waypont (_id INTEGER PRIMARY KEY AUTOINCREMENT,line_id INT,pointIndex INT,wpLng FLOAT,"+
						"wpLat FLOAT,alttitude FLOAT,delay FLOAT,date LONG,speed FLOAT,wait_time FLOAT,airType STRING,yaw INT,gimbalAngle INT,autoPhoto INT);");
		// The route key is spelled _linne_id; Dao queries, updates and deletes by that exact name,
		// and waypont.line_id holds its values.
		db.execSQL("create table if not exists airline (_linne_id INTEGER PRIMARY KEY AUTOINCREMENT,length DOUBLE,num INT,date LONG);");
		db.execSQL("create table if not exists alternatepoint (_alternatepoint_id INTEGER PRIMARY KEY AUTOINCREMENT,alternatepoint_lat DOUBLE,alternatepoint_lon DOUBLE,alternatepoint_title STRING,alternatepoint_time STRING,alternatepoint_batch INT);");
		db.execSQL("create table if not exists image_crop (id INTEGER PRIMARY KEY AUTOINCREMENT,image_path STRING,img BLOB);");
		db.execSQL("create table if not exists video_crop (id INTEGER PRIMARY KEY AUTOINCREMENT,video_path STRING,video_play_time STRING,video_date STRING);");
        LogX.e("Tables created:");
	}
    /**
     * 数据库升级
     */
	@Override 
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "onUpgrade called, but nothing done.");
		LogX.e("oldVersion:" + oldVersion + " ,newVersion:" + newVersion);
		// The branch is chosen by the target version, not the stored one; with the constructor
		// passing 9, a file at any older version, e.g. 5, goes straight to the case 9 layout.
		switch (newVersion) {
		case 5:
			upgradedVersion(db, "create table if not exists waypont"+
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"line_id INTEGER," +
					"pointIndex INTEGER," +
					"wpLng REAL, " +
					"wpLat REAL, " +
					"alttitude REAL," +
					"delay REAL," +
					"date LONG," +
					"speed FLOAT" +
					")");
			break;
		case 6:
			upgradedVersion(db, "create table if not exists waypont"+
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"line_id INTEGER," +
					"pointIndex INTEGER," +
					"wpLng REAL, " +
					"wpLat REAL, " +
					"alttitude REAL," +
					"delay REAL," +
					"date LONG," +
					"speed FLOAT," +
					"wait_time FLOAT," +
					"airType STRING" +
					")");
			break;
		case 8:
			upgradedVersion(db, "create table if not exists waypont"+
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"line_id INTEGER," +
					"pointIndex INTEGER," +
					"wpLng REAL, " +
					"wpLat REAL, " +
					"alttitude REAL," +
					"delay REAL," +
					"date LONG," +
					"speed FLOAT," +
					"wait_time FLOAT," +
					"airType STRING," +
					"yaw INT," +
					"gimbalAngle INT," +
					"autoPhoto INT" +
					")");
			break;
		case 9:
			// Here yaw is REAL, while onCreate declares it INT; Dao writes yaw as a Double and
			// reads it with getInt, so either column type holds the value.
			upgradedVersion(db, "create table if not exists waypont"+
					"(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					"line_id INTEGER," +
					"pointIndex INTEGER," +
					"wpLng REAL, " +
					"wpLat REAL, " +
					"alttitude REAL," +
					"delay REAL," +
					"date LONG," +
					"speed FLOAT," +
					"wait_time FLOAT," +
					"airType STRING," +
					"yaw REAL," +
					"gimbalAngle INT," +
					"autoPhoto INT" +
					")");
			break;
		}

	} 
	/**
	 * Runs inside onUpgrade's transaction, so a throw undoes the rename too; it expects a waypont
	 * table to exist and the new layout to keep the old columns first and in the same order,
	 * because rows are copied by position.
	 */
	public void upgradedVersion(SQLiteDatabase db, String strSql){
		try {
			db.execSQL("alter table  waypont  rename to temp_waypont");
			LogX.e("重新命名修改的表");
			// After the rename no table named waypont is left, so this drop finds nothing and if
			// exists keeps it from failing.
			db.execSQL("drop table if exists   waypont");
			LogX.e("删除原来的表");
			db.execSQL(strSql);
			LogX.e("重新创建修改的表");
			// 将临时表里的数据copy到新的数据库中
			Cursor oldCols = db.rawQuery("select * from temp_waypont limit 0", null);
			Cursor newCols = db.rawQuery("select * from waypont limit 0", null);
			String extra = "";
			// Adds one empty-string value for each column the new table has beyond the old one; an
			// 11-column old table and the 14-column case 9 layout give i = 11, 12, 13, so extra
			// becomes three ,'' entries. With equal or more old columns, extra stays empty.
			for (int i = oldCols.getColumnCount(); i < newCols.getColumnCount(); i++) {
				extra += ",''";
			}
			oldCols.close();
			newCols.close();
			// select * yields the old columns in order followed by the padding, and the insert
			// binds them by position; if the counts still differ the statement throws.
			db.execSQL("insert into   waypont  select *" + extra + " from temp_waypont");
			LogX.e("将临时表里的数据copy到新的数据库中");
			// The temp table is dropped only after the copy succeeds. If the copy throws, the
			// catch below skips this step and the upgrade is rolled back.
			db.execSQL("drop table if exists temp_waypont");
			LogX.e("最后删掉临时表");
			 // 创建waypont的H501M版表
            db.execSQL("create table if not exists waypont_H501M (_id INTEGER PRIMARY KEY AUTOINCREMENT,line_id INT,pointIndex INT,wpLng FLOAT,"+
                    "wpLat FLOAT,alttitude FLOAT,delay FLOAT,date LONG,speed FLOAT);");
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e("UpgradedVersion1To2 Exception");
			// Rethrowing makes the opening call fail, so no caller gets a database with a
			// half-built waypont table.
			throw new RuntimeException(e);
		}
	}
}
