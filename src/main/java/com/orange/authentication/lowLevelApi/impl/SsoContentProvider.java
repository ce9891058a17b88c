/*
 * Serves the Identities, SsoParameters, FingerPrints and Version tables of SsoDatabaseHelper
 * through content URIs, and admits only callers whose signing certificate matches this
 * application's. attachInfo derives every URI and the URI matcher from the manifest authority and
 * stores them in IdentityContract.SsoContract, and each operation routes on the matcher codes set
 * there. Insert and update encrypt Identities and FingerPrints values through KeyStoreCrypto, and
 * a query on those tables that returns exactly one row gets the decrypted values as cursor extras.
 * Item URIs end in a row id that becomes the key condition, while collection URIs use the caller's
 * selection, except for the Version query.
 */
package com.orange.authentication.lowLevelApi.impl;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Binder;

public class SsoContentProvider extends ContentProvider {
    private SsoDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        // The helper only opens the database on the first getReadableDatabase or
        // getWritableDatabase call below.
        this.databaseHelper = new SsoDatabaseHelper(getContext());
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // The URIs and the matcher live in static fields, so every request below depends on this
        // having run with the authority declared in the manifest.
        IdentityContract.SsoContract.authority = info.authority;
        IdentityContract.SsoContract.identitiesUri = Uri.parse("content://" + IdentityContract.SsoContract.authority);
        IdentityContract.SsoContract.ssoParametersUri = Uri.parse("content://" + IdentityContract.SsoContract.authority + "/ssoparameter");
        IdentityContract.SsoContract.fingerprintsUri = Uri.parse("content://" + IdentityContract.SsoContract.authority + "/fingerprint");
        IdentityContract.SsoContract.versionUri = Uri.parse("content://" + IdentityContract.SsoContract.authority + "/version");

        IdentityContract.SsoContract.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, null, 1);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "#", 2);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "ssoparameter", 3);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "ssoparameter/#", 4);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "fingerprint", 5);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "fingerprint/#", 6);
        IdentityContract.SsoContract.uriMatcher.addURI(IdentityContract.SsoContract.authority, "version", 7);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The check runs after the database is opened but before any table is read; a mismatch
        // throws SecurityException to the caller.
        checkCallerSignature();
        Cursor cursor;
        if (IdentityContract.SsoContract.uriMatcher.match(uri) == 1) {
            queryBuilder.setTables("Identities");
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            // decryptCursor only adds extras for a single row; with more rows the caller gets the
            // stored Base64 ciphertext.
            if (cursor != null && cursor.getCount() > 0)
                cursor = KeyStoreCrypto.decryptCursor(getContext(), cursor);

        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 3) {
            queryBuilder.setTables("SsoParameters");
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 5) {
            queryBuilder.setTables("FingerPrints");
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            if (cursor != null && cursor.getCount() > 0)
                cursor = KeyStoreCrypto.decryptCursor(getContext(), cursor);

        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 7) {
            queryBuilder.setTables("Version");
            // The Version query always returns column n of every row and ignores the caller's
            // projection, selection and sort order.
            cursor = queryBuilder.query(database, new String[]{"n"}, null, null, null, null, null);

        } else
            throw new IllegalArgumentException("Unknown URI " + uri);


        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // parseId runs before the URI is matched: a last segment that is not a number throws
        // NumberFormatException, and the bare authority gives -1 and then falls to the Invalid URI
        // exception.
        long id = ContentUris.parseId(uri);
        checkCallerSignature();
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        if (IdentityContract.SsoContract.uriMatcher.match(uri) == 2) {
            contentValues = KeyStoreCrypto.encryptValues(getContext(), contentValues);
            selection = "a=" + id;
            return database.update("Identities", contentValues, selection, null);

        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 4) {
            selection = "h=" + id;
            // SsoParameters values are stored as given, without encryption.
            return database.update("SsoParameters", contentValues, selection, null);

        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 6) {
            contentValues = KeyStoreCrypto.encryptValues(getContext(), contentValues);
            selection = "k=" + id;
            return database.update("FingerPrints", contentValues, selection, null);

        }else
            throw new IllegalArgumentException("Invalid URI " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        int deletionsCounter;
        checkCallerSignature();
        // Item URIs delete by the parsed id and ignore the caller's selection. Version has no
        // delete route, so code 7 ends in IllegalArgumentException.
        if (IdentityContract.SsoContract.uriMatcher.match(uri) == 2) {
            deletionsCounter = database.delete("Identities", "a=" + ContentUris.parseId(uri), null);

        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 1) {
            // Collection URIs pass the caller's selection through, and a null selection deletes
            // every row of the table.
            deletionsCounter = database.delete("Identities", selection, selectionArgs);

        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 4) {
            deletionsCounter = database.delete("SsoParameters", "h=" + ContentUris.parseId(uri), null);

        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 3) {
            deletionsCounter = database.delete("SsoParameters", selection, selectionArgs);

        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 6) {
            deletionsCounter = database.delete("FingerPrints", "k=" + ContentUris.parseId(uri), null);

        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 5) {
            deletionsCounter = database.delete("FingerPrints", selection, selectionArgs);

        } else
            throw new IllegalArgumentException("Unknown URI " + uri);

        return deletionsCounter;
    }

    @Override
    public String getType(Uri uri) {
        // Only codes 1 to 6 have MIME types; version and unmatched URIs give null.
        int uriType = IdentityContract.SsoContract.uriMatcher.match(uri);
        if (uriType == 1)
            return "vnd.android.cursor.dir/sso_identities";
        else if (uriType == 2)
            return "vnd.android.cursor.item/sso_identities";
        else if (uriType == 3)
            return "vnd.android.cursor.dir/sso_parameters";
        else if (uriType == 4)
            return "vnd.android.cursor.item/sso_parameters";
        else if (uriType == 5)
            return "vnd.android.cursor.dir/sso_fingerprints";
        else if (uriType == 6)
            return "vnd.android.cursor.item/sso_fingerprints";
        else
            return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        long idRow;
        Uri ret;
        checkCallerSignature();
        if (cv == null)
            throw new IllegalArgumentException("Could not insert empty values.");
        if (IdentityContract.SsoContract.uriMatcher.match(uri) == 1) {
            // encryptValues returns a new ContentValues, so cv itself keeps the plain values.
            idRow = database.insert("Identities", null, KeyStoreCrypto.encryptValues(getContext(), cv));
            if (idRow > 0)
                ret = ContentUris.withAppendedId(IdentityContract.SsoContract.identitiesUri, idRow);
            else
                throw new SQLException("Failed to insert row into " + uri);
        } else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 3) {
            idRow = database.insert("SsoParameters", null, cv);
            if (idRow > 0)
                ret = ContentUris.withAppendedId(IdentityContract.SsoContract.ssoParametersUri, idRow);
            else
                throw new SQLException("Failed to insert row into " + uri);
        }else if (IdentityContract.SsoContract.uriMatcher.match(uri) == 5) {
            idRow = database.insert("FingerPrints", null, KeyStoreCrypto.encryptValues(getContext(), cv));
            if (idRow > 0)
                ret = ContentUris.withAppendedId(IdentityContract.SsoContract.fingerprintsUri, idRow);
            else
                throw new SQLException("Failed to insert row into " + uri);
        } else
            throw new IllegalArgumentException("Unknown URI " + uri);


        return ret;
    }

    // Only callers signed with the same certificate as this application are allowed.
    private void checkCallerSignature() {
        PackageManager pm = getContext().getPackageManager();
        // A call from inside this process reports this application's own uid from getCallingUid,
        // so it passes the comparison.
        int oldUID = getContext().getApplicationInfo().uid;
        int newUID = Binder.getCallingUid();
        if (pm.checkSignatures(oldUID, newUID) != PackageManager.SIGNATURE_MATCH) {
            throw new SecurityException("Access deny, NOT granted to Sso Content Provider.");
        }
    }
}
