/*
 * Stores drone flight records in a local SQLite file and reads them back for the history list, a
 * single-record detail view and totals by country. The "record" table holds one row per flight
 * with every value stored as a string. The "recordStatics" table holds date and height pairs. The
 * nested helper creates or migrates the schema selected by DATABASE_VERSION, using a rename,
 * create, copy and drop sequence. Callers must call open() before any other method, because every
 * query and insert except updateCityAddress uses the db field that open() sets.
 */
package com.elnotix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.amap.api.maps.model.LatLng;
import com.briverel.hubsanlib.commonutils.LogX;
import com.elnotix.adapter.RecordAdapter;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.StatisticsWaypoint;
import com.elnotix.file.FileRecord;
import com.elnotix.util.RecordUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All column names are instance fields rather than constants, and the column strings and create
 * statements below are built from them by field initializers in textual order. Each KEY_ field
 * must therefore stay declared above every string that concatenates it. The column type "STRING"
 * gives SQLite NUMERIC affinity, so numeric-looking text is stored as a number. That is what lets
 * the sum() and max() queries further down work on these columns.
 */
public class DBRecord
{
    //数据库属性
    public String KEY_ROWID = "id";
    public String KEY_DATE = "date";
    public String KEY_ADDRESS = "address";// 地址
    public String KEY_FLY_LINE_DIS = "flyLineDistance";// 轨迹线在地图展示的距离
    public String KEY_MAX_HEIGHT = "maxHeight";
    // 起点/终点
    public String KEY_STRAT = "stratpoint";
    public String KEY_END = "endpoint";
    /**
     * Summed by queryFlyAllTime, which adds a caller-supplied extra before formatting.
     */
    public String KEY_DURATION_TIME = "durationTime";// 飞行时间秒
    public String KEY_DISTANCE = "distance";
    public String KEY_SPEED = "speed";
    public String KEY_HEIGHT = "height";
    public String KEY_LATLNG = "latlng";// 经纬度拼接的字符串
    public String KEY_LEFT_XY = "leftxy";// 左激逝
    public String KEY_RIGHT_XY = "rightxy";// 右激逝

    public String KEY_GPS_NUMBER = "gpsnumber";// 卫星个数
    public String KEY_BATTERY = "battery";
    public String KEY_MAX_SPEED = "maxSpeed";// 最大速度
    public String KEY_WIFI = "wifi";// 遥控器信号

    public String KEY_TAKEOFF_ALTITUDE = "takeoffAltitude";// 起飞高度
    public String KEY_JOYSTICK_LATLNG = "joysticklatlng";// 飞行轨迹的所有经纬度

    /**
     * Filled by insertRecord from RecordUtil rather than from a parameter. It is summed by
     * queryFlyAllDis and maximised by queryFlyMaxDis.
     */
    public String KEY_FLY_LINE_ALL_DIS = "flyLineAllDis";// 飞行轨迹距离

    public String KEY_ROTATE = "airRotate";// 旋转信息
    public String KEY_COUNTRY = "country";// 国家
    public String KEY_AIR_TYPE = "air_type";// 无人机类型

    public String KEY_SDCARD_FILE_PATH = "sdcard_file_path";// 文件路径

    public String KEY_PITCH = "pitch";// 机体姿态 仰角/横滚角/偏航角
    public String KEY_ROLL = "roll";
    public String KEY_YAW = "yaw";

    public String KEY_GPS_STATUS = "gps_status";// GPS状态
    public String KEY_BATTERY_STATUS = "battery_status";// 电池状态

    public String KEY_AIR_STATUS = "air_status";// 飞机状态
    public String KEY_SENSOR_STATUS = "sensor_status";// 飞机传感器状态

    public String KEY_CICHANG_X = "cichang_x";
    public String KEY_CICHANG_Y = "cichang_y";
    public String KEY_CICHANG_Z = "cichang_z";

    public String KEY_CICHANG_LOAD = "cichang_load";

    public String KEY_AUTOPOLOT_VER = "autopilotVer";
    public String KEY_YUNTAI_VER = "yuntaiVer";
    public String KEY_PICTURE_VER = "pictureVer";// 影像系统版本

    public String KEY_YUNTAI_STATUS = "yuntai_status";// 云台状态

    public String KEY_MOTOR_A = "motor_a";
    public String KEY_MOTOR_B = "motor_b";
    public String KEY_MOTOR_C = "motor_c";
    public String KEY_MOTOR_D = "motor_d";
    public String KEY_LATLNG_DIFF = "latlng_diff";

    /**
     * Fifteen "name STRING" definitions joined by commas, with no leading or trailing comma.
     * onUpgrade splits this string on "," to issue one "add column" per piece, so no single
     * definition may contain a comma.
     */
    public String threeTable = KEY_PITCH + " STRING," + KEY_ROLL
            + " STRING," + KEY_YAW + " STRING," + KEY_GPS_STATUS
            + " STRING," + KEY_BATTERY_STATUS + " STRING,"
            + KEY_AIR_STATUS + " STRING," + KEY_SENSOR_STATUS
            + " STRING," + KEY_CICHANG_X + " STRING," + KEY_CICHANG_Y
            + " STRING," + KEY_CICHANG_Z + " STRING,"
            + KEY_AUTOPOLOT_VER + " STRING," + KEY_YUNTAI_VER
            + " STRING," + KEY_PICTURE_VER + " STRING,"
            + KEY_YUNTAI_STATUS + " STRING," + KEY_CICHANG_LOAD + " STRING";

    /**
     * Begins with a comma because RECORD_CREATE_FOUR appends it directly after threeTable.
     */
    public String fourTable = "," + KEY_MOTOR_A + " STRING,"
            + KEY_MOTOR_B + " STRING," + KEY_MOTOR_C + " STRING,"
            + KEY_MOTOR_D + " STRING," + KEY_LATLNG_DIFF;

    /**
     * The database file name passed to the helper. Renaming it makes the helper start a fresh,
     * empty file.
     */
    String DATABASE_NAME = "recordPath.db";
    /**
     * Passed to the helper as its target version, and also read by onCreate, UpgradedVersion and
     * getColumns to pick the create statement, copy statement and projection. Only the values 3
     * and 4 have branches in those methods. Raising it means adding all three pieces together.
     */
    private int DATABASE_VERSION = 4;
    private String RECORD_TABLE = "record";
    private Context mCtx = null;
    /**
     * Null until open() runs, so calling any method that uses it before then throws a
     * NullPointerException.
     */
    private SQLiteDatabase db;
    private DatabaseHelper dbHelper;
    public FileRecord record = null;

    /**
     * Moves the live table aside so that the "create table if not exists" run next actually
     * creates a fresh table. Both copy statements read from temp_record.
     */
    private String CREATE_TABLE_TEMP = "alter table record rename to temp_record";
    /**
     * Copies the version 2 columns by name from temp_record into the rebuilt table. SQLite pairs
     * the insert list with the select list by position, so both lists must keep the same order.
     * Columns missing from the lists, such as those in threeTable, are left NULL for copied rows.
     */
    private String INSERT_DATA_MOOD_THREE = "insert into record(id "
            + ",date "
            + " ,address "
            + " ,stratpoint"
            + " ,endpoint "
            + " ,distance"
            + " ,durationTime "
            + " ,maxHeight "
            + " ,height "
            + " ,speed "
            + " ,latlng, leftxy "
            + " ,gpsnumber "
            + " ,battery "
            + " ,wifi "
            + " ,flyLineDistance, maxSpeed "
            + " ,takeoffAltitude "
            + " ,joysticklatlng "
            + " ," + KEY_FLY_LINE_ALL_DIS + " "
            + " ," + KEY_ROTATE + ""
            + "," + KEY_COUNTRY + " "
            + " ," + KEY_AIR_TYPE + " "
            + " ,rightxy ) select id "
            + " ,date "
            + " ,address "
            + " ,stratpoint"
            + " ,endpoint "
            + " ,distance"
            + " ,durationTime "
            + " ,maxHeight "
            + " ,height "
            + " ,speed "
            + " ,latlng, leftxy "
            + " ,gpsnumber "
            + " ,battery "
            + " ,wifi "
            + " ,flyLineDistance, maxSpeed "
            + " ,takeoffAltitude "
            + " ,joysticklatlng "
            + " ," + KEY_FLY_LINE_ALL_DIS + " "
            + " ," + KEY_ROTATE + ""
            + "," + KEY_COUNTRY + " "
            + " ," + KEY_AIR_TYPE + " "
            + " ,rightxy " + " from temp_record";
    /**
     * Copies the version 2 and version 3 columns from temp_record, so the source table must
     * already have the threeTable columns. The motor and latlng_diff columns appear in neither
     * list, so copied rows get NULL there. The insert and select lists are matched by position and
     * must stay in step.
     */
    private String INSERT_DATA_MOOD_FOUR = "insert into record(id "
            + ",date "
            + " ,address "
            + " ,stratpoint"
            + " ,endpoint "
            + " ,distance"
            + " ,durationTime "
            + " ,maxHeight "
            + " ,height "
            + " ,speed "
            + " ,latlng, leftxy "
            + " ,gpsnumber "
            + " ,battery "
            + " ,wifi "
            + " ,flyLineDistance, maxSpeed "
            + " ,takeoffAltitude "
            + " ,joysticklatlng "
            + " ," + KEY_FLY_LINE_ALL_DIS + " "
            + " ," + KEY_ROTATE + ""
            + "," + KEY_COUNTRY + " "
            + " ," + KEY_AIR_TYPE + " "
            + " ,rightxy "
            + " ," + KEY_SDCARD_FILE_PATH + ""

            + " ," + KEY_PITCH
            + "," + KEY_ROLL
            + "," + KEY_YAW
            + "," + KEY_GPS_STATUS
            + "," + KEY_BATTERY_STATUS
            + "," + KEY_AIR_STATUS
            + "," + KEY_SENSOR_STATUS
            + "," + KEY_CICHANG_X
            + "," + KEY_CICHANG_Y
            + "," + KEY_CICHANG_Z
            + "," + KEY_CICHANG_LOAD

            + "," + KEY_AUTOPOLOT_VER
            + "," + KEY_YUNTAI_VER
            + ","
            + KEY_PICTURE_VER
            + ","
            + KEY_YUNTAI_STATUS
            + ","
            + KEY_SDCARD_FILE_PATH
            + ") select id "
            + " ,date "
            + " ,address "
            + " ,stratpoint"
            + " ,endpoint "
            + " ,distance"
            + " ,durationTime "
            + " ,maxHeight "
            + " ,height "
            + " ,speed "
            + " ,latlng, leftxy "
            + " ,gpsnumber "
            + " ,battery "
            + " ,wifi "
            + " ,flyLineDistance, maxSpeed "
            + " ,takeoffAltitude "
            + " ,joysticklatlng "
            + " ,"
            + KEY_FLY_LINE_ALL_DIS
            + " ,"
            + KEY_ROTATE
            + ""
            + "," + KEY_COUNTRY + " "
            + " ," + KEY_AIR_TYPE + " "
            + " ,rightxy " + " ," + KEY_SDCARD_FILE_PATH + "" + " ," + KEY_PITCH
            + "," + KEY_ROLL + "," + KEY_YAW + "," + KEY_GPS_STATUS + ","
            + KEY_BATTERY_STATUS + "," + KEY_AIR_STATUS + "," + KEY_SENSOR_STATUS
            + "," + KEY_CICHANG_X + "," + KEY_CICHANG_Y + "," + KEY_CICHANG_Z
            + "," + KEY_CICHANG_LOAD + "," + KEY_AUTOPOLOT_VER + ","
            + KEY_YUNTAI_VER + "," + KEY_PICTURE_VER + "," + KEY_YUNTAI_STATUS
            + ",sdcard_file_path"
            + " from temp_record";
    /**
     * "if exists" lets this run even when the temp table is already gone.
     */
    private String DROP_TBL_MOOD = "drop table if exists temp_record";

    /**
     * The version 3 layout: the version 2 columns followed by threeTable. Used by onCreate and by
     * upgrade case 3.
     */
    public String RECORD_CREATE_THREE = "create table if not exists record("
            + KEY_ROWID
            + " integer primary key autoincrement," + "date STRING,"
            + "address STRING," + "stratpoint STRING," + "endpoint STRING,"
            + "distance STRING," + "durationTime STRING," + "maxHeight STRING,"
            + "height STRING," + "speed STRING," + "latlng STRING,"
            + "leftxy STRING," + "gpsnumber STRING," + "battery STRING,"
            + "wifi STRING," + "flyLineDistance STRING," + "maxSpeed STRING,"
            + "takeoffAltitude STRING," + "joysticklatlng STRING,"
            + KEY_FLY_LINE_ALL_DIS + " STRING,"
            + KEY_ROTATE + " STRING," + KEY_COUNTRY + " STRING," + KEY_AIR_TYPE + " STRING,"
            + "rightxy STRING," + KEY_SDCARD_FILE_PATH + " STRING," + threeTable
            + ");";
    /**
     * The version 4 layout: the version 3 layout plus the motor and latlng_diff columns from
     * fourTable.
     */
    public String RECORD_CREATE_FOUR = "create table if not exists record("
            + KEY_ROWID + " integer primary key autoincrement,"
            + "date STRING," + "address STRING," + "stratpoint STRING,"
            + "endpoint STRING," + "distance STRING," + "durationTime STRING,"
            + "maxHeight STRING," + "height STRING," + "speed STRING,"
            + "latlng STRING," + "leftxy STRING," + "gpsnumber STRING,"
            + "battery STRING," + "wifi STRING," + "flyLineDistance STRING,"
            + "maxSpeed STRING," + "takeoffAltitude STRING,"
            + "joysticklatlng STRING,"
            + KEY_FLY_LINE_ALL_DIS
            + " STRING," + KEY_ROTATE + " STRING,"
            + KEY_COUNTRY + " STRING," + KEY_AIR_TYPE + " STRING,"
            + "rightxy STRING," + KEY_SDCARD_FILE_PATH + " STRING," + threeTable + fourTable + ");";

    /**
     * Only onCreate creates this table. Neither onUpgrade nor UpgradedVersion creates or changes
     * it.
     */
    public String RECORD_STATISTICS = "create table if not exists recordStatics(recordID integer primary key autoincrement,recordDate string,recordAirHeight string)";

    /**
     * Only builds the helper. No database file is opened until open() or updateCityAddress asks
     * the helper for one.
     */
    public DBRecord(Context ctx) {
        this.mCtx = ctx;
        dbHelper = new DatabaseHelper(mCtx);
    }

    /**
     * A non-static inner class, so it reads the outer instance's DATABASE_NAME, DATABASE_VERSION
     * and create strings. It must therefore be built from a DBRecord, as the constructor does.
     * SQLiteOpenHelper calls onCreate or onUpgrade inside a transaction the first time a database
     * is requested.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only for a file with no schema yet. It builds the record table for the current
         * DATABASE_VERSION, then the statistics table. For a version other than 3 or 4, only the
         * statistics table is made.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            LogX.e("--->DATABASE_VERSION:" + DATABASE_VERSION);
            if (DATABASE_VERSION == 3) {
                db.execSQL(RECORD_CREATE_THREE);
            } else if (DATABASE_VERSION == 4) {
                db.execSQL(RECORD_CREATE_FOUR);
            }
            db.execSQL(RECORD_STATISTICS);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogX.e("==>oldVersion:" + oldVersion + "    ,newVersion:" + newVersion);
            // The switch is keyed on newVersion. A device going from 2 straight to 4 runs the
            // case 4 rebuild, so the version 3 columns are added to the old table first, because
            // that rebuild copies every column it lists out of the renamed table.
            switch (newVersion) {
                // newVersion is always the DATABASE_VERSION given to super, so with the value 4
                // only case 4 runs. Cases 2 and 3 are reached only if that field is set to 2 or 3.
                case 2:
                    String CREATE_TABLE = "create table if not exists record("
                            + KEY_ROWID
                            + " integer primary key autoincrement,"
                            + "date STRING,"
                            + "address STRING,"
                            + "stratpoint STRING,"
                            + "endpoint STRING,"
                            + "distance STRING,"
                            + "durationTime STRING,"
                            + "maxHeight STRING,"
                            + "height STRING,"
                            + "speed STRING,"
                            + "latlng STRING,"
                            + "leftxy STRING,"
                            + "gpsnumber STRING,"
                            + "battery STRING,"
                            + "wifi STRING,"
                            + "flyLineDistance STRING,"
                            + "maxSpeed STRING,"
                            + "takeoffAltitude STRING,"
                            + "joysticklatlng STRING,"
                            + KEY_FLY_LINE_ALL_DIS
                            + " STRING,"
                            + KEY_ROTATE
                            + " STRING,"
                            + KEY_COUNTRY
                            + " STRING,"
                            + KEY_AIR_TYPE
                            + " STRING,"
                            + "rightxy STRING," + KEY_SDCARD_FILE_PATH + " STRING" + ");";

                    // Rebuilds to the version 2 layout, which has no threeTable columns.
                    UpgradedVersion(db, CREATE_TABLE);
                    break;
                case 3:
                    UpgradedVersion(db, RECORD_CREATE_THREE);
                    break;
                case 4:
                    // Splitting threeTable yields fifteen pieces such as "pitch STRING", each
                    // issued as "alter table record add column pitch STRING". A version 3 table
                    // skips this step, since adding an existing column would make SQLite raise a
                    // duplicate column error.
                    if (oldVersion < 3) {
                        for (String column : threeTable.split(",")) {
                            db.execSQL("alter table record add column " + column);
                        }
                    }
                    // After the alters, the old table has every column INSERT_DATA_MOOD_FOUR
                    // selects. The rebuilt table adds the motor and latlng_diff columns as NULL.
                    UpgradedVersion(db, RECORD_CREATE_FOUR);
                    break;
            }
        }

    }

    /**
     * The steps must run in this order: rename, create, copy, drop. The new table uses "create
     * table if not exists", so without the rename it would find the old table and do nothing. The
     * copy statement is chosen by DATABASE_VERSION, not by createTable. Any exception is logged
     * and thrown again, so the helper rolls the upgrade back and keeps the old version.
     */
    private void UpgradedVersion(SQLiteDatabase db, String createTable) {
        try {
            db.execSQL(CREATE_TABLE_TEMP);
            LogX.e("重新命名修改的表");
            db.execSQL(createTable);
            LogX.e("重新创建修改的表");
            if (DATABASE_VERSION == 3) {
                db.execSQL(INSERT_DATA_MOOD_THREE);
            } else if (DATABASE_VERSION == 4) {
                db.execSQL(INSERT_DATA_MOOD_FOUR);
            }
            LogX.e("将临时表里的数据copy到新的数据库中");
            // The temp table is dropped only after the copy. If the copy throws, the drop is
            // skipped and the whole upgrade is rolled back.
            db.execSQL(DROP_TBL_MOOD);
            LogX.e("最后删掉临时表");
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("UpgradedVersion Exception:" + e.toString());
            // android.database.SQLException is unchecked, so the method needs no throws clause.
            // The original exception is kept as the cause.
            throw new SQLException(e.toString(), e);
        }
    }

    /**
     * The first call on a fresh install or an older file triggers onCreate or onUpgrade, so a
     * failed migration surfaces here as an exception. It returns this so that construction and
     * opening can be chained.
     */
    public DBRecord open() throws SQLException {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's database. The db field still points to the closed handle, so open() must
     * run again before further queries.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Returns an open cursor over every column of every row. The caller owns it and must close it.
     */
    public Cursor getall() {// 查询全部数据
        return db.rawQuery("SELECT * FROM " + RECORD_TABLE, null);
    }

    /**
     * The numeric id is concatenated into the where clause. For example, 7 gives "id=7". delete
     * returns the number of rows removed, so the result is true only when a row with that id
     * existed.
     */
    public boolean delete(long recordRowId) {// 根据id删除数据库数据，删除轨迹
        return db.delete(RECORD_TABLE, KEY_ROWID + "=" + recordRowId, null) > 0;
    }

    /**
     * 保存飞行数据
     */
    public long insertRecord(String date, String address, String distance, String flyTime, String averagespeed,
                             String stratpoint, String endpoint, String maxHeight, String height, String latlng, String leftxy,
                             String rightxy, String wifi, String gpsnumber, String battery, String flyLineDis, String maxSpeed,
                             String takeoffAltitude, String joysticklatlng, String airRotate, String country, String air_type,
                             String sdcard_file_path, String airPitch, String airRoll, String airYaw, String cichang_x, String cichang_y,
                             String cichang_z, String autopilotVer, String yuntaiVer, String picVer, String gps_status,
                             String battery_status, String air_status, String sensor_status, String yuntaiStatus,
                             String cichang_load, String motor_a, String motor_b, String motor_c, String motor_d,
                             String latlng_diff) {
        // One ContentValues entry per column, with every value stored as the given string and null
        // arguments stored as NULL. SQLiteDatabase.insert returns the new row id, or -1 if the
        // insert fails.
        ContentValues cv = new ContentValues();
        cv.put(KEY_DATE, date);
        cv.put(KEY_ADDRESS, address);
        cv.put(KEY_DISTANCE, distance);
        // 飞行时间秒
        cv.put(KEY_DURATION_TIME, flyTime);
        cv.put(KEY_SPEED, averagespeed);
        cv.put(KEY_STRAT, stratpoint);
        cv.put(KEY_END, endpoint);
        cv.put(KEY_MAX_HEIGHT, maxHeight);
        cv.put(KEY_HEIGHT, height);// 最大飞行高度
        cv.put(KEY_LATLNG, latlng);
        cv.put(KEY_LEFT_XY, leftxy);// 左激逝
        cv.put(KEY_RIGHT_XY, rightxy);// 右激逝
        cv.put(KEY_WIFI, wifi);// 遥控器信号
        cv.put(KEY_GPS_NUMBER, gpsnumber);// 卫星信号
        cv.put(KEY_BATTERY, battery);
        cv.put(KEY_MAX_SPEED, maxSpeed);// 最大速度
        cv.put(KEY_FLY_LINE_DIS, flyLineDis);
        cv.put(KEY_TAKEOFF_ALTITUDE, takeoffAltitude);
        cv.put(KEY_JOYSTICK_LATLNG, joysticklatlng);

        // The flyLineDis argument goes to flyLineDistance above. This column instead takes
        // whatever RecordUtil holds at insert time.
        cv.put(KEY_FLY_LINE_ALL_DIS, RecordUtil.getFlyLineAllDis());
        cv.put(KEY_ROTATE, airRotate);

        cv.put(KEY_COUNTRY, country);
        cv.put(KEY_AIR_TYPE, air_type);

        cv.put(KEY_SDCARD_FILE_PATH, sdcard_file_path);

        cv.put(KEY_PITCH, airPitch);
        cv.put(KEY_ROLL, airRoll);
        cv.put(KEY_YAW, airYaw);

        cv.put(KEY_GPS_STATUS, gps_status);
        cv.put(KEY_BATTERY_STATUS, battery_status);
        cv.put(KEY_AIR_STATUS, air_status);
        cv.put(KEY_SENSOR_STATUS, sensor_status);
        cv.put(KEY_CICHANG_X, cichang_x);
        cv.put(KEY_CICHANG_Y, cichang_y);
        cv.put(KEY_CICHANG_Z, cichang_z);
        cv.put(KEY_AUTOPOLOT_VER, autopilotVer);
        cv.put(KEY_YUNTAI_VER, yuntaiVer);
        cv.put(KEY_PICTURE_VER, picVer);
        cv.put(KEY_PICTURE_VER, picVer);

        cv.put(KEY_YUNTAI_STATUS, yuntaiStatus);
        cv.put(KEY_CICHANG_LOAD, cichang_load);

        // These five columns exist only in the version 4 table, so this insert needs a database at
        // version 4.
        cv.put(KEY_MOTOR_A, motor_a);
        cv.put(KEY_MOTOR_B, motor_b);
        cv.put(KEY_MOTOR_C, motor_c);
        cv.put(KEY_MOTOR_D, motor_d);
        cv.put(KEY_LATLNG_DIFF, latlng_diff);
        return db.insert(RECORD_TABLE, null, cv);
    }

    /**
     * 查询本地所有的记录
     *
     * @return records
     */
    public List<PathRecord> queryRecordAll(String country) {
        // Reads every row of the table, but only the ten columns listed by getAllList. Each column
        // read below must be in that list, since getColumnIndex returns -1 for a column outside
        // the projection.
        List<PathRecord> records = new ArrayList<>();
        Cursor cursor = db.query(RECORD_TABLE, getAllList(), null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            PathRecord record = new PathRecord();
            record.setId(cursor.getInt(cursor.getColumnIndex(KEY_ROWID)));
            record.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
            record.setmAddress(cursor.getString(cursor
                    .getColumnIndex(KEY_ADDRESS)));

            record.setDuration(cursor.getString(cursor
                    .getColumnIndex(KEY_DURATION_TIME)));

            record.setmMaxHeight((cursor.getString(cursor
                    .getColumnIndex(KEY_MAX_HEIGHT))));
            record.setmLatLng(cursor.getString(cursor
                    .getColumnIndex(KEY_LATLNG)));
            record.setmFlyLineAllDis((cursor.getString(cursor
                    .getColumnIndex(KEY_FLY_LINE_ALL_DIS))));
            record.setmAirType(cursor.getString(cursor
                    .getColumnIndex(KEY_AIR_TYPE)));
            record.setFilePath(cursor.getString(cursor
                    .getColumnIndex(KEY_SDCARD_FILE_PATH)));
            record.setPictureVer(cursor.getString(cursor
                    .getColumnIndex(KEY_PICTURE_VER)));
            records.add(record);
        }
        // 反转排序
        Collections.reverse(records);
        cursor.close();
        return records;
    }

    /**
     * 根据检索条件获取的所有轨迹记录
     *
     * @return 所有轨迹记录数
     */
    public long queryFlySize(String country) {
        // Counts matching rows by fetching their ids and taking the cursor's size. The country is
        // bound as a parameter. Rows whose country is NULL never satisfy "= ?".
        String sql = "select id from " + RECORD_TABLE + " where "
                + KEY_COUNTRY + " = ?";
        Cursor c = db.rawQuery(sql, new String[]{country});
        long counts = c.getCount();
        LogX.e("queryFlySize counts:" + counts);
        // 防止内存泄露
        c.close();
        return counts;
    }

    public long queryFlySizeNoCountry() {
        // Counts every row regardless of country, in the same way as queryFlySize.
        String sql = "select * from " + RECORD_TABLE;// 全部查询
        Cursor c = db.rawQuery(sql, null);
        long counts = c.getCount();
        LogX.e("queryFlySize counts:" + counts);
        c.close();
        return counts;
    }

    /**
     * 根据检索条件获取的所有轨迹距离
     *
     * @return 所有轨迹距离
     */
    public String queryFlyAllDis(String country, int preAllDis) {
        // An aggregate without GROUP BY always returns exactly one row, holding NULL when no row
        // matches the country. getInt truncates, so a sum of 1200.7 becomes 1200. With preAllDis
        // 300, that gives format1dian("1500").
        String sql = "select sum(flyLineAllDis) from " + RECORD_TABLE + " where " + KEY_COUNTRY + " = ?";

        Cursor c = db.rawQuery(sql, new String[]{country});
        c.moveToFirst();
        int sumAllDis = 0;
        if (c.getCount() > 0) {
            sumAllDis = c.getInt(0);
        }
        // 防止内存泄露
        c.close();
        return RecordAdapter.format1dian((sumAllDis + preAllDis)
                + "");
    }

    /**
     * 根据检索条件获取的所有轨迹时间
     *
     * @return 所有轨迹时间
     */
    public String queryFlyAllTime(String country, int time) {
        // Sums the stored seconds for the country, then adds the extra time. For example, 3600
        // plus 60 passes 3660 to RecordUtil.formatHSecond.
        String sql = "select sum(durationTime) from " + RECORD_TABLE + " where "
                + KEY_COUNTRY + " = ?";

        Cursor c = db.rawQuery(sql, new String[]{country});
        c.moveToFirst();
        int sumAllTime = 0;
        if (c.getCount() > 0) {
            sumAllTime = c.getInt(0);
        }
        // 防止内存泄露
        c.close();
        return RecordUtil.formatHSecond(sumAllTime + time);
    }

    /**
     * 根据检索条件获取的最远轨迹距离
     *
     * @return 最远轨迹距离
     */
    public int queryFlyMaxDis(String country) {
        // Because of NUMERIC affinity, numeric text in flyLineAllDis is stored as numbers, so
        // max() compares values numerically rather than as text. The result is truncated to an
        // int.
        String sql = "select max(flyLineAllDis) from " + RECORD_TABLE + " where "
                + KEY_COUNTRY + " = ?";// flyLineAllDis 最大飞行距离
        Cursor c = db.rawQuery(sql, new String[]{country});
        c.moveToFirst();
        int max = 0;
        if (c.getCount() > 0) {
            max = c.getInt(0);
            LogX.e("queryFlyMaxDis size:" + max);
        }
        c.close();
        return max;
    }

    /**
     * 修改飞行记录地址
     *
     * @param id      记录ID
     * @param address 新地址
     */
    public void updateCityAddress(String id, String address) {
        // This method takes its own reference to the helper's handle and releases that reference
        // itself, instead of using the db field. Address and id are bound as parameters.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.acquireReference();
        String sql = "update " + RECORD_TABLE
                + " set address=? where id=?";
        // The id arrives as a string. The id column's integer affinity converts it for the
        // comparison, so "5" matches row 5.
        Object obj[] = new Object[]{address, id};
        db.execSQL(sql, obj);
        db.close();
    }

    /**
     * 获取的最大飞行高度
     *
     * @return 最大飞行高度
     */
    public int queryFlyMaxHeight() {
        // Unlike the per-country queries, this takes the maximum of the height column across all
        // rows and truncates it to an int.
        String sql = "select max(" + KEY_HEIGHT + ") from " + RECORD_TABLE;
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int max = 0;
        if (c.getCount() > 0) {
            max = c.getInt(0);
            LogX.e("queryFlyMaxHeight size:" + max);
        }
        c.close();
        return max;

    }

    /**
     * 获取的最大起飞高度
     */
    public double queryFlyMaxTakeoffAltitude() {
        // Reads the maximum of the maxHeight column across all rows. getDouble keeps any
        // fractional part.
        String sql = "select max(" + KEY_MAX_HEIGHT + ") from " + RECORD_TABLE;
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        double max = 0;
        if (c.getCount() > 0) {
            max = c.getDouble(0);
            LogX.e("queryFlyMaxTakeoffAltitude size:" + max);
        }
        c.close();
        return max;

    }

    public String queryFlyMaxSpeed() {
        // Returns the stored value as text without conversion. On an empty table the single row
        // holds NULL, which getString returns as null in place of the "" default.
        String sql = "select max(" + KEY_MAX_SPEED + ") from " + RECORD_TABLE;
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        String max = "";
        if (c.getCount() > 0) {
            max = c.getString(0);
            LogX.e("queryFlyMaxSpeed size:" + max);
        }
        c.close();
        return max;

    }

    /**
     * 获取飞行记录时间 -日期查询
     *
     * @param key      查询字段
     * @param maxValue 字段的值
     * @return 日期，没有记录时为 N/A
     */
    public String queryFlyMaxDate(String key, String maxValue) {
        // The column name cannot be bound as a parameter, so key is concatenated into the SQL
        // while the value is bound. The bound text is converted by the column's numeric affinity,
        // so "120" matches a stored 120. When several rows match, only the first row the cursor
        // returns is used. No match yields "N/A".
        String sql = "select " + KEY_DATE + " from " + RECORD_TABLE
                + " where " + key + "=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(maxValue)});
        c.moveToFirst();
        String date = "N/A";
        if (c.getCount() > 0) {
            date = c.getString(0);
            LogX.e("queryFlyMaxDate size:" + date);
        }
        c.close();
        return date;
    }

    /**
     * 根据ID从数据库查出轨迹
     *
     * @param id 查询记录的ID
     * @return 飞行数据
     */
    public PathRecord queryRecordById(int id) {
        // Runs two queries for the same id and fills one PathRecord from both. When no row has the
        // id, a PathRecord with no fields set is returned rather than null.
        String whereClause = KEY_ROWID + "=?";
        // 语句-参数
        String[] whereArgs = {String.valueOf(id)};
        Cursor cursor = db.query(RECORD_TABLE, getColumns(),
                whereClause, whereArgs, null, null, null);

        PathRecord record = new PathRecord();
        if (cursor.moveToNext()) {
            record.setId(cursor.getInt(cursor.getColumnIndex(KEY_ROWID)));
            record.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE)));
            record.setmAddress(cursor.getString(cursor
                    .getColumnIndex(KEY_ADDRESS)));
            record.setDistance(cursor.getString(cursor
                    .getColumnIndex(KEY_DISTANCE)));
            record.setDuration(cursor.getString(cursor
                    .getColumnIndex(KEY_DURATION_TIME)));
            record.setmSpeed(cursor.getString(cursor.getColumnIndex(KEY_SPEED)));

            record.setmMaxHeight((cursor.getString(cursor
                    .getColumnIndex(KEY_MAX_HEIGHT))));
            record.setmHeight((cursor.getString(cursor
                    .getColumnIndex(KEY_HEIGHT))));
            record.setmLatLng(cursor.getString(cursor
                    .getColumnIndex(KEY_LATLNG)));
            record.setmLeftXY(cursor.getString(cursor
                    .getColumnIndex(KEY_LEFT_XY)));
            record.setmRightXY(cursor.getString(cursor
                    .getColumnIndex(KEY_RIGHT_XY)));
            record.setmBattery(cursor.getString(cursor
                    .getColumnIndex(KEY_BATTERY)));
            record.setmWifiSignal(cursor.getString(cursor
                    .getColumnIndex(KEY_WIFI)));
            record.setmGPSNumber(cursor.getString(cursor
                    .getColumnIndex(KEY_GPS_NUMBER)));
            record.setmFlyLineDistance(cursor.getString(cursor
                    .getColumnIndex(KEY_FLY_LINE_DIS)));
            String startPointString = cursor.getString(cursor
                    .getColumnIndex(KEY_STRAT));
            // The same stored start and end strings are parsed twice by RecordUtil, once into AMap
            // LatLng objects and once into Google Maps ones, so that either map can draw the
            // route.
            LatLng startLat = RecordUtil.getStartEndLatLng(startPointString);
            String endPointString = cursor.getString(cursor
                    .getColumnIndex(KEY_END));
            LatLng endPoint = RecordUtil.getStartEndLatLng(endPointString);
            record.setStartpoint(startLat);
            record.setEndpoint(endPoint);

            // Google的
            com.google.android.gms.maps.model.LatLng googleStartPoint =
                    RecordUtil.getGoogleStartEndLatLng(cursor.getString(cursor.getColumnIndex(KEY_STRAT)));
            com.google.android.gms.maps.model.LatLng googleEndPoint =
                    RecordUtil.getGoogleStartEndLatLng(cursor.getString(cursor.getColumnIndex(KEY_END)));
            record.setmGoogleStartPoint(googleStartPoint);
            record.setmGoogleEndPoint(googleEndPoint);

            record.setmMaxSpeed(cursor.getString(cursor
                    .getColumnIndex(KEY_MAX_SPEED)));
            record.setmTakeoffAltitude((cursor.getString(cursor
                    .getColumnIndex(KEY_TAKEOFF_ALTITUDE))));
            record.setmFlyLineAllDis((cursor.getString(cursor
                    .getColumnIndex(KEY_FLY_LINE_ALL_DIS))));

            record.setmAirRotate((cursor.getString(cursor
                    .getColumnIndex(KEY_ROTATE))));
            record.setmJoystickLatLng((cursor.getString(cursor
                    .getColumnIndex(KEY_JOYSTICK_LATLNG))));

            record.setmAirType((cursor.getString(cursor
                    .getColumnIndex(KEY_AIR_TYPE))));
            record.setFilePath((cursor.getString(cursor
                    .getColumnIndex(KEY_SDCARD_FILE_PATH))));

            record.setAirPitch((cursor.getString(cursor
                    .getColumnIndex(KEY_PITCH))));
            record.setAirRoll((cursor.getString(cursor
                    .getColumnIndex(KEY_ROLL))));
            record.setAirYaw((cursor.getString(cursor
                    .getColumnIndex(KEY_YAW))));

            record.setGpsStatus((cursor.getString(cursor
                    .getColumnIndex(KEY_GPS_STATUS))));

            record.setAirStatus((cursor.getString(cursor
                    .getColumnIndex(KEY_AIR_STATUS))));
            record.setSensorStatus((cursor.getString(cursor
                    .getColumnIndex(KEY_SENSOR_STATUS))));

            record.setCichang_x((cursor.getString(cursor
                    .getColumnIndex(KEY_CICHANG_X))));
            record.setCichang_y((cursor.getString(cursor
                    .getColumnIndex(KEY_CICHANG_Y))));
            record.setCichang_z((cursor.getString(cursor
                    .getColumnIndex(KEY_CICHANG_Z))));
            record.setAirAutopilotVer((cursor.getString(cursor
                    .getColumnIndex(KEY_AUTOPOLOT_VER))));
            record.setYuntaiVer((cursor.getString(cursor
                    .getColumnIndex(KEY_YUNTAI_VER))));
            record.setPictureVer((cursor.getString(cursor
                    .getColumnIndex(KEY_PICTURE_VER))));

            record.setCichang_load((cursor.getString(cursor
                    .getColumnIndex(KEY_CICHANG_LOAD))));

            record.setMotorA((cursor.getString(cursor
                    .getColumnIndex(KEY_MOTOR_A))));
            record.setMotorB((cursor.getString(cursor
                    .getColumnIndex(KEY_MOTOR_B))));
            record.setMotorC((cursor.getString(cursor
                    .getColumnIndex(KEY_MOTOR_C))));
            record.setMotorD((cursor.getString(cursor
                    .getColumnIndex(KEY_MOTOR_D))));
            record.setLaglngDiff((cursor.getString(cursor
                    .getColumnIndex(KEY_LATLNG_DIFF))));
        }
        // The first cursor is closed before the second query opens, so only one cursor is held at
        // a time.
        cursor.close();

        String whereClause1 = KEY_ROWID + "=?";
        // 语句-参数
        String[] whereArgs1 = {String.valueOf(id)};
        // Uses the two-column projection from getColumnsLongStr. This second query is the only
        // place yuntai_status and battery_status are read, since getColumns omits them.
        Cursor cursor1 = db.query(RECORD_TABLE, getColumnsLongStr(),
                whereClause1, whereArgs1, null, null, null);
        if (cursor1.moveToNext()) {// 长字段单独查询
            record.setYuntaiStatus(cursor1.getString(cursor1
                    .getColumnIndex(KEY_YUNTAI_STATUS)));
            record.setAirBatteryStatus(cursor1.getString(cursor1
                    .getColumnIndex(KEY_BATTERY_STATUS)));
        }
        cursor1.close();
        return record;

    }

    /**
     * Selects the projection for queryRecordById by DATABASE_VERSION. Every column named must
     * exist in the table at that version, or the query throws. Every column read in
     * queryRecordById must appear here, because getString(-1) on a missing column throws.
     */
    private String[] getColumns() {
        String[] COLUMNS = {KEY_ROWID, KEY_DATE, KEY_ADDRESS, KEY_DISTANCE,
                KEY_FLY_LINE_DIS, KEY_DURATION_TIME, KEY_HEIGHT, KEY_SPEED,
                KEY_DURATION_TIME, KEY_MAX_HEIGHT, KEY_LATLNG, KEY_LEFT_XY,
                KEY_RIGHT_XY, KEY_WIFI, KEY_BATTERY, KEY_GPS_NUMBER, KEY_STRAT,
                KEY_END, KEY_MAX_SPEED, KEY_TAKEOFF_ALTITUDE,
                KEY_FLY_LINE_ALL_DIS, KEY_ROTATE, KEY_JOYSTICK_LATLNG,
                KEY_COUNTRY, KEY_AIR_TYPE, KEY_SDCARD_FILE_PATH};
        String[] COLUMNS3 = {KEY_ROWID, KEY_DATE, KEY_ADDRESS, KEY_DISTANCE,
                KEY_FLY_LINE_DIS, KEY_DURATION_TIME, KEY_HEIGHT, KEY_SPEED,
                KEY_DURATION_TIME, KEY_MAX_HEIGHT, KEY_LATLNG, KEY_LEFT_XY,
                KEY_RIGHT_XY, KEY_WIFI, KEY_BATTERY, KEY_GPS_NUMBER, KEY_STRAT,
                KEY_END, KEY_MAX_SPEED, KEY_TAKEOFF_ALTITUDE,
                KEY_FLY_LINE_ALL_DIS, KEY_ROTATE, KEY_JOYSTICK_LATLNG,
                KEY_COUNTRY, KEY_AIR_TYPE, KEY_SDCARD_FILE_PATH,
                KEY_PITCH, KEY_ROLL, KEY_YAW, KEY_GPS_STATUS,
                KEY_AIR_STATUS, KEY_SENSOR_STATUS, KEY_CICHANG_X, KEY_CICHANG_Y,
                KEY_CICHANG_Z, KEY_AUTOPOLOT_VER, KEY_YUNTAI_VER,
                KEY_PICTURE_VER, KEY_CICHANG_LOAD};
        String[] COLUMNS4 = {KEY_ROWID, KEY_DATE, KEY_ADDRESS, KEY_DISTANCE,
                KEY_FLY_LINE_DIS, KEY_DURATION_TIME, KEY_HEIGHT, KEY_SPEED,
                KEY_DURATION_TIME, KEY_MAX_HEIGHT, KEY_LATLNG, KEY_LEFT_XY,
                KEY_RIGHT_XY, KEY_WIFI, KEY_BATTERY, KEY_GPS_NUMBER, KEY_STRAT,
                KEY_END, KEY_MAX_SPEED, KEY_TAKEOFF_ALTITUDE,
                KEY_FLY_LINE_ALL_DIS, KEY_ROTATE, KEY_JOYSTICK_LATLNG,
                KEY_COUNTRY, KEY_AIR_TYPE, KEY_SDCARD_FILE_PATH,
                KEY_PITCH, KEY_ROLL, KEY_YAW, KEY_GPS_STATUS,
                KEY_AIR_STATUS, KEY_SENSOR_STATUS, KEY_CICHANG_X, KEY_CICHANG_Y,
                KEY_CICHANG_Z, KEY_AUTOPOLOT_VER, KEY_YUNTAI_VER,
                KEY_PICTURE_VER, KEY_CICHANG_LOAD, KEY_MOTOR_A, KEY_MOTOR_B,
                KEY_MOTOR_C, KEY_MOTOR_D, KEY_LATLNG_DIFF};
        if (DATABASE_VERSION == 3) {
            return COLUMNS3;
        } else if (DATABASE_VERSION == 4) {
            return COLUMNS4;
        } else {
            return COLUMNS;
        }
    }

    /**
     * Projection for queryRecordAll: the ten columns the history list reads.
     */
    private String[] getAllList() {
        String[] COLUMNS = {KEY_ROWID, KEY_DATE, KEY_ADDRESS, KEY_FLY_LINE_ALL_DIS,
                KEY_DURATION_TIME, KEY_MAX_HEIGHT, KEY_AIR_TYPE, KEY_SDCARD_FILE_PATH,
                KEY_PICTURE_VER, KEY_LATLNG};

        return COLUMNS;
    }

    /**
     * Projection for the second query in queryRecordById.
     */
    private String[] getColumnsLongStr() {
        String[] COLUMNS = {KEY_YUNTAI_STATUS, KEY_BATTERY_STATUS};
        return COLUMNS;
    }

    /**
     * 隔天飞行统计数据
     *
     * @param recordDate      日期
     * @param recordAirHeight 飞行记录
     */
    public void insertRecordNumber(String recordDate, String recordAirHeight) {
        // recordID is assigned by autoincrement, and the insert result is ignored. Both query
        // methods below cut recordDate at its last space, so the date must contain one. For
        // example, "X 10:30" is grouped under "X".
        ContentValues cv = new ContentValues();
        cv.put("recordDate", recordDate);
        cv.put("recordAirHeight", recordAirHeight);
        db.insert("recordStatics", null, cv);
    }

    /**
     * Reads every statistics row and keeps only those whose recordDate, cut at the last space,
     * equals decodeStr. A recordDate with no space makes lastIndexOf return -1, and substring then
     * throws StringIndexOutOfBoundsException.
     */
    public List<StatisticsWaypoint> queryRecoedNumber(String decodeStr) {
        List<StatisticsWaypoint> list = new ArrayList<>();
        Cursor cursor = db.query("recordStatics", null, null,
                null, null, null, null);
        while (cursor.moveToNext()) {
            StatisticsWaypoint waypoint = new StatisticsWaypoint();

            String recodDate = cursor.getString(cursor
                    .getColumnIndex("recordDate"));
            String recordAirHeight = cursor.getString(cursor
                    .getColumnIndex("recordAirHeight"));
            waypoint.setRecordDate(recodDate);
            waypoint.setRecordAirHeight(recordAirHeight);
            // 给日期分类

            String substring = recodDate.substring(0,
                    recodDate.lastIndexOf(" "));// 取最后一个空格前的日期部分
            if (decodeStr.equals(substring)) {
                list.add(waypoint);
            }
        }
        // 反转排序
        Collections.reverse(list);
        cursor.close();
        return list;
    }

    /**
     * Collects the distinct date parts in first-seen order, then reverses them. For example, rows
     * "A 1", "B 2", "A 3" give [A, B], which becomes [B, A]. Each contains check scans the list,
     * so the cost grows with the square of the number of distinct dates.
     */
    public List<String> queryAllRecoedNumber() {
        List<String> list = new ArrayList<>();
        list.clear();
        Cursor cursor = db.query("recordStatics", null, null,
                null, null, null, null);
        while (cursor.moveToNext()) {
            String recodDate = cursor.getString(cursor
                    .getColumnIndex("recordDate"));
            String substring = recodDate.substring(0,
                    recodDate.lastIndexOf(" "));// 取最后一个空格前的日期部分
            // Both branches add the date part only when it is not already in the list. The size
            // check does not change the result.
            if (list.size() > 0) {
                if (list.contains(substring)) {
                } else {
                    list.add(substring);
                }
            } else {
                list.add(substring);
            }
        }
        // 反转排序
        Collections.reverse(list);
        cursor.close();
        return list;
    }

}
