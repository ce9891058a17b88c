/*
 * Serves the Identities and wasParameters tables of WasDatabaseHelper through content URIs to
 * callers signed like this application, and announces each insert, update and delete through the
 * content resolver. attachInfo builds the URIs and matcher in IdentityContract.WasContract from
 * the manifest authority. Code 1 is the authority alone, 2 an identity id, 3 wasparameter and 4
 * one of its rows. On API 23 and later Identities values pass through KeyStoreCrypto; in this
 * schema the only encrypted column is ss, whose IV name comes from ff, while earlier releases
 * store and read it as plain text.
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
import android.os.Build;

public class WasContentProvider extends ContentProvider {
    private WasDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        this.databaseHelper = new WasDatabaseHelper(getContext());
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // These static fields are read by every request below, so the provider cannot route
        // anything until this has run.
        IdentityContract.WasContract.authority = info.authority;
        IdentityContract.WasContract.identitiesUri = Uri.parse("content://" + IdentityContract.WasContract.authority);
        IdentityContract.WasContract.wasParametersUri = Uri.parse("content://" + IdentityContract.WasContract.authority + "/wasparameter");
        IdentityContract.WasContract.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        IdentityContract.WasContract.uriMatcher.addURI(IdentityContract.WasContract.authority, null, 1);
        IdentityContract.WasContract.uriMatcher.addURI(IdentityContract.WasContract.authority, "#", 2);
        IdentityContract.WasContract.uriMatcher.addURI(IdentityContract.WasContract.authority, "wasparameter", 3);
        IdentityContract.WasContract.uriMatcher.addURI(IdentityContract.WasContract.authority, "wasparameter/#", 4);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        checkCallerSignature();
        Cursor cursor;
        if (IdentityContract.WasContract.uriMatcher.match(uri) == 1) {
            queryBuilder.setTables("Identities");
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

            // On API 23 and later a single-row result gets the decrypted ss value in its extras;
            // earlier releases never encrypted it, so the row is returned as stored.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && cursor != null && cursor.getCount() > 0)
                cursor = KeyStoreCrypto.decryptCursor(getContext(), cursor);
        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 3) {
            queryBuilder.setTables("wasParameters");
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        } else
            throw new IllegalArgumentException("Unknown URI " + uri);


        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // parseId runs before matching, so a wasparameter URI without a numeric last segment
        // throws NumberFormatException instead of IllegalArgumentException.
        long id = ContentUris.parseId(uri);
        checkCallerSignature();
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        int updated;
        if (IdentityContract.WasContract.uriMatcher.match(uri) == 2) {
            // The same API 23 check as in insert and query decides encryption, so writes and reads
            // on one release agree.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                contentValues = KeyStoreCrypto.encryptValues(getContext(), contentValues);
            selection = "zz=" + id;

            updated = database.update("Identities", contentValues, selection, null);

        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 4) {
            selection = "dd=" + id;
            updated = database.update("wasParameters", contentValues, selection, null);


        } else
            throw new IllegalArgumentException("Invalid URI " + uri);

        // Observers of the requested URI are notified even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        int deletionsCounter;
        checkCallerSignature();
        if (IdentityContract.WasContract.uriMatcher.match(uri) == 2) {
            deletionsCounter = database.delete("Identities", "zz=" + ContentUris.parseId(uri), null);

        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 1) {
            // Collection URIs pass the caller's selection through, and a null selection empties
            // the table.
            deletionsCounter = database.delete("Identities", selection, selectionArgs);

        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 4) {
            deletionsCounter = database.delete("wasParameters", "dd=" + ContentUris.parseId(uri), null);

        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 3) {
            deletionsCounter = database.delete("wasParameters", selection, selectionArgs);

        } else
            throw new IllegalArgumentException("Unknown URI " + uri);

        getContext().getContentResolver().notifyChange(uri, null);
        return deletionsCounter;
    }

    @Override
    public String getType(Uri uri) {
        switch (IdentityContract.WasContract.uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/was_identities";
            case 2:
                return "vnd.android.cursor.item/was_identities";
            case 3:
                return "vnd.android.cursor.dir/was_parameters";
            case 4:
                return "vnd.android.cursor.item/was_parameters";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv) {
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        long idRow;
        Uri ret;
        checkCallerSignature();
        if (cv == null)
            throw new IllegalArgumentException("Could not insert empty values.");
        if (IdentityContract.WasContract.uriMatcher.match(uri) == 1) {
            // encryptValues returns a new ContentValues; before API 23 cv is inserted as given.
            idRow = database.insert("Identities", null, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? KeyStoreCrypto.encryptValues(getContext(), cv) : cv);
            if (idRow > 0)
                ret = ContentUris.withAppendedId(IdentityContract.WasContract.identitiesUri, idRow);
            else
                throw new SQLException("Failed to insert row into " + uri);
        } else if (IdentityContract.WasContract.uriMatcher.match(uri) == 3) {
            idRow = database.insert("wasParameters", null, cv);
            if (idRow > 0)
                ret = ContentUris.withAppendedId(IdentityContract.WasContract.wasParametersUri, idRow);
            else
                throw new SQLException("Failed to insert row into " + uri);
        } else
            throw new IllegalArgumentException("Unknown URI " + uri);

        // Observers are told about the new row's URI, not the collection URI that was passed in.
        getContext().getContentResolver().notifyChange(ret, null);
        return ret;
    }

    // Only callers signed with the same certificate as this application are allowed.
    private void checkCallerSignature() {
        PackageManager pm = getContext().getPackageManager();
        int oldUID = getContext().getApplicationInfo().uid;
        int newUID = Binder.getCallingUid();
        if (pm.checkSignatures(oldUID, newUID) != PackageManager.SIGNATURE_MATCH) {
            throw new SecurityException("Access deny, NOT granted to Was Content Provider.");
        }
    }
}
