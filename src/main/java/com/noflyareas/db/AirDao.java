/*
 * Owns a SQLiteOpenHelper for the no-fly database and writes NoflyArea lists into its single table
 * within one transaction. The table is created at version 1 with a uniqueness rule on name and
 * position, so repeated imports skip areas already stored.
 */
package com.noflyareas.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.noflyareas.model.NoflyArea;

import java.util.List;

/**
 * The no-fly areas table of the local database.
 */
public class AirDao {
    private static final String DB_NAME = "noflyareas.db";
    private static final String TABLE = "nofly_area";

    private final SQLiteOpenHelper helper;

    public AirDao(Context context) {
        // The database file is opened or created lazily, on the first getWritableDatabase call.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only the name, latitude and longitude together must be unique. Radius and type
                // are not part of the rule, so a changed radius on a known area is not stored.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " latitude REAL, longitude REAL, radius REAL, type INTEGER,"
                        + " UNIQUE(name, latitude, longitude))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Adds the areas not yet in the table; an area already stored is left as it is. */
    public void addNewAirs(List<NoflyArea> areas) {
        if (areas == null || areas.isEmpty()) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction covers the whole list. An exception rolls back every row of this call,
        // and rows are not committed one by one.
        db.beginTransaction();
        try {
            for (NoflyArea area : areas) {
                ContentValues values = new ContentValues();
                values.put("name", area.getName());
                values.put("latitude", area.getLatitude());
                values.put("longitude", area.getLongitude());
                values.put("radius", area.getRadius());
                values.put("type", area.getType());
                // A row matching a stored name and position is dropped without error. A null name
                // never matches, because SQLite treats NULLs as distinct, so such a row is
                // inserted again each time.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            // Without this mark, endTransaction rolls the inserts back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
