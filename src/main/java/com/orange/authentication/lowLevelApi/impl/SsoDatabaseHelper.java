package com.orange.authentication.lowLevelApi.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SSO store: identities kept for single sign-on (a key; b login; c email; d msisdn; e token,
 * encrypted; f hash; g platform; o origin; p additional info; q connected), SSO parameters,
 * passwords kept for fingerprint sign-in (l login; m password, encrypted) and the store version.
 */
public class SsoDatabaseHelper extends SQLiteOpenHelper {

    SsoDatabaseHelper(Context context) {
        super(context, "ssodb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Identities (a INTEGER PRIMARY KEY AUTOINCREMENT,b TEXT,c TEXT,d TEXT,e TEXT,f TEXT,g TEXT,o TEXT,p TEXT,q TEXT);");
        database.execSQL("CREATE TABLE SsoParameters (h INTEGER PRIMARY KEY AUTOINCREMENT,i TEXT,j TEXT);");
        database.execSQL("CREATE TABLE FingerPrints (k INTEGER PRIMARY KEY AUTOINCREMENT,l TEXT,m TEXT);");
        database.execSQL("CREATE TABLE Version (n TEXT);");
        database.execSQL("INSERT INTO Version (n) VALUES ('1');");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
