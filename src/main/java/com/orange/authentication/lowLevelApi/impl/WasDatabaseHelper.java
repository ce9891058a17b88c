/*
 * Creates and upgrades the SQLite database wasdb at version 5, which holds the Identities table
 * keyed by zz and the wasParameters table keyed by dd, both with text columns, for
 * WasContentProvider. An existing database at a lower version is rebuilt through onCreate.
 */
package com.orange.authentication.lowLevelApi.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WasDatabaseHelper extends SQLiteOpenHelper {

    WasDatabaseHelper(Context context) {
        // Raising the version passed here makes SQLiteOpenHelper call onUpgrade on existing
        // databases.
        super(context, "wasdb", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String query =
                "CREATE TABLE Identities (zz INTEGER PRIMARY KEY AUTOINCREMENT,yy TEXT,xx TEXT,ww TEXT,vv TEXT,uu TEXT,tt TEXT,ss TEXT,rr TEXT,qq TEXT,pp TEXT,oo TEXT,nn TEXT,mm TEXT,ll TEXT,kk TEXT,jj TEXT,ii TEXT,hh TEXT,gg TEXT,ff TEXT,ee TEXT);";

        database.execSQL(query);

        query =
                "CREATE TABLE wasParameters (dd INTEGER PRIMARY KEY AUTOINCREMENT,cc TEXT,bb TEXT);";


        database.execSQL(query);


    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every older version drops Identities and rebuilds through onCreate, so stored identities
        // are lost; only an upgrade from version 4 also drops wasParameters.
        if (oldVersion < 2) {
            database.execSQL("DROP TABLE IF EXISTS Identities");
            onCreate(database);
        } else {
            if (oldVersion < 3) {
                database.execSQL("DROP TABLE IF EXISTS Identities");
                onCreate(database);
            } else {
                if (oldVersion < 4) {
                    database.execSQL("DROP TABLE IF EXISTS Identities");
                    onCreate(database);
                } else {
                    if (oldVersion < 5) {
                        database.execSQL("DROP TABLE IF EXISTS Identities");
                        database.execSQL("DROP TABLE IF EXISTS wasParameters");
                        onCreate(database);
                    }
                }
            }
        }
    }
}
