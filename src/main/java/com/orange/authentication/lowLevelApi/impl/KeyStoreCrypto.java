/*
 * Encrypts and decrypts selected text values with one AES key kept in the Android keystore under
 * the alias Sso_key, using CBC mode with PKCS7 padding and storing ciphertext as Base64 text. On
 * the write side encryptValues encrypts the e, m and ss entries, each under a name made of its
 * companion entry (f, l or ff) followed by its own key, and saves the fresh IV for that name
 * through IvStore or IdentityCleaner. On the read side decryptCursor gathers the same columns from
 * a one-row cursor, and decryptValues rebuilds the names to load the matching IVs; the plain
 * values end up in the cursor extras. A value can only be decrypted after an encryption has saved
 * an IV under its name.
 */
package com.orange.authentication.lowLevelApi.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeyStoreCrypto {

    /**
     * Returns null on any failure. Before that it deletes the IV for userName and, when
     * encrypting, Sso_key, so every value encrypted earlier under the key, for any name, can no
     * longer be decrypted.
     */
    private static Cipher createCipher(Context context, boolean encrypt, String userName, boolean sso) {
        Cipher cipher = null;
        try {
            // KeyStore.getKey yields null only when the alias is absent, which is the one case
            // that creates a key; an existing key is reused, so earlier ciphertext stays readable.
            SecretKey secretKey = loadSecretKey();
            if (secretKey == null) {
                // The key is created inside the AndroidKeyStore provider with the block mode and
                // padding that the Cipher transformation below asks for, and without user
                // authentication, so it can be used at any time.
                KeyGenerator generator = KeyGenerator
                        .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder("Sso_key",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(false)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                secretKey = generator.generateKey();
            }
            if (encrypt) {
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // No IV is passed, so the provider picks a random one; getIV returns it, and it
                // must be stored under userName because decryption cannot rebuild it.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // IvStore serves the e and m entries and IdentityCleaner serves ss, and decryption
                // must read from the same store the flag picked here.
                if (sso) IvStore.saveIv(context, userName, cipher.getIV());
                else IdentityCleaner.saveIv(context, userName, cipher.getIV());

            } else {
                // Decryption needs the IV saved by the latest encryption under the same name. If
                // none is loaded, init fails and the catch below removes the IV entry.
                byte[] initVec = (sso) ? IvStore.loadIv(context, userName) : IdentityCleaner.loadIv(context, userName);
                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(initVec));
            }
        } catch (Exception e) {
            Log.e("KeyStore", "Unable to initialize cypher:" + e.getMessage());
            try {
                // Only a failed encryption drops the keystore key, so the next call generates a
                // new one; a failed decryption keeps the key.
                if (encrypt) deleteSecretKey();
            } catch (Exception exception) {
                Log.e("KeyStore", "Unable to remove key from keystore:" + exception.getMessage());
            }

            if (sso)
                IvStore.removeIv(context, userName);
            else
                IdentityCleaner.removeIv(context, userName);
            cipher = null;
        }
        return cipher;
    }

    /**
     * Copies the first 44 characters of IvStore.loadKeyString as char codes. The array is
     * allocated before the loop, so a shorter or null string still returns an array whose unread
     * slots are zero; null comes back only when loadKeyString itself throws.
     */
    protected static int[] readKeyCodes() {
        int[] keyCodes = null;
        try {
            String key = IvStore.loadKeyString();
            keyCodes = new int[44];
            for (int i = 0; i < keyCodes.length; i++) keyCodes[i] = key.charAt(i);
        } catch (Exception exception) {
            Log.e("KeyStore", exception.getMessage());
        }
        return keyCodes;
    }


    /**
     * Encrypts the UTF-8 bytes in one doFinal and Base64-encodes them with DEFAULT flags, which
     * end the text with a newline. For example, three bytes pad to one 16-byte block and become 24
     * Base64 characters. Any failure, including a null cipher or null input, yields null.
     */
    private static String encryptString(Cipher c, String s) {
        String encString = null;
        try {
            byte[] mBytes = s.getBytes("UTF-8");
            byte[] out = c.doFinal(mBytes, 0, mBytes.length);
            byte[] base64Out = Base64.encode(out, android.util.Base64.DEFAULT);
            encString = new String(base64Out, "UTF-8");
        } catch (Exception exception) {
            Log.e("KeyStore", exception.getMessage());
        }
        return encString;
    }

    /**
     * Reverses encryptString by Base64-decoding the text, decrypting it in one doFinal and reading
     * the bytes as UTF-8. A padding error, a null cipher or null input ends in null rather than an
     * exception.
     */
    private static String decryptString(Cipher cypher, String s) {
        String decodedString = null;

        try {
            byte[] encString = (s.getBytes("UTF-8"));
            byte[] base64Out = Base64.decode(encString, android.util.Base64.DEFAULT);
            byte[] stringOut = cypher.doFinal(base64Out, 0, base64Out.length);
            decodedString = new String(stringOut, "UTF-8");
        } catch (Exception e) {
            Log.e("KeyStore", "error:" + e.getMessage());
        }
        return decodedString;
    }

    // Decrypted sensitive values of a single-row cursor are exposed through the cursor extras.
    protected static Cursor decryptCursor(Context context, Cursor c) {
        try {
            boolean needEncrypt = false;
            // Results with zero rows or with several rows are returned untouched.
            if (c != null && c.getCount() == 1) {
                Bundle bundle = new Bundle();
                c.moveToFirst();
                ContentValues cv = new ContentValues();
                // f, l and ff only supply names for decryption, while e, m and ss hold ciphertext
                // and set the flag.
                if (c.getColumnIndex("f") != -1) {
                    cv.put("f", c.getString(c.getColumnIndex("f")));
                }
                if (c.getColumnIndex("e") != -1) {
                    cv.put("e", c.getString(c.getColumnIndex("e")));
                    needEncrypt = true;
                }
                if (c.getColumnIndex("l") != -1) {
                    cv.put("l", c.getString(c.getColumnIndex("l")));
                }
                if (c.getColumnIndex("m") != -1) {
                    cv.put("m", c.getString(c.getColumnIndex("m")));
                    needEncrypt = true;
                }
                if (c.getColumnIndex("ff") != -1) {
                    cv.put("ff", c.getString(c.getColumnIndex("ff")));
                }
                if (c.getColumnIndex("ss") != -1) {
                    cv.put("ss", c.getString(c.getColumnIndex("ss")));
                    needEncrypt = true;
                }

                // decryptValues returns just the e, m and ss values whose name source was found,
                // so the bundle holds neither the name columns nor the rest of the row; a failed
                // decryption is stored as null.
                if (cv.size() > 0 && needEncrypt) {
                    cv = decryptValues(context, cv);
                    Iterator it = cv.keySet().iterator();
                    String key;
                    while (it.hasNext()) {
                        key = (String) it.next();
                        bundle.putString(key, cv.getAsString(key));
                    }
                    // Cursor.setExtras exists from API 23; on older releases the same method is
                    // reached through reflection on AbstractCursor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        c.setExtras(bundle);
                    else {
                        Class<?> ac = Class.forName("android.database.AbstractCursor");
                        Method setExtras = ac.getMethod("setExtras", Bundle.class);
                        setExtras.invoke(c, bundle);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here only logs, and the cursor is still returned, positioned on its
            // first row and possibly without extras.
            Log.e("KeyStore", e.getMessage());
        }
        return c;
    }

    /**
     * Builds a new ContentValues instead of changing cv: e, m and ss become Base64 ciphertext, and
     * every other entry is copied as a string through getAsString. The IV name is the companion
     * value plus the key, so f = u1 with e gives u1e, the same name decryptValues rebuilds. Null
     * or empty input gives an empty result.
     */
    protected static ContentValues encryptValues(Context context, ContentValues cv) {
        ContentValues ret = new ContentValues();
        if (cv != null && cv.size() > 0) {
            String key;
            String value;
            boolean needEncrypt = false;
            Iterator it = cv.keySet().iterator();
            while (it.hasNext()) {
                key = (String) it.next();
                value = cv.getAsString(key);
                if (key.equals("e")) {
                    putEncryptedValue(context, ret, cv.getAsString("f") + key, key, value, true);
                    needEncrypt = true;
                } else if (key.equals("m")) {
                    putEncryptedValue(context, ret, cv.getAsString("l") + key, key, value, true);
                    needEncrypt = true;
                } else if (key.equals("ss")) {
                    putEncryptedValue(context, ret, cv.getAsString("ff") + key, key, value, false);
                    needEncrypt = true;
                } else
                    ret.put(key, value);
            }
        }
        return ret;
    }

    /**
     * Each call builds its own cipher, so every encrypted entry gets a fresh IV saved under
     * userName. If createCipher returns null, encryptString returns null and the key is stored as
     * null.
     */
    private static void putEncryptedValue(Context context, ContentValues ret, String userName, String key, String value, boolean sso) {
        Cipher ciper = createCipher(context, true, userName, sso);
        try {
            ret.put(key, encryptString(ciper, value));
        } catch (Exception e) {
            ret.putNull(key);
        }
    }

    /**
     * Mirrors encryptValues by rebuilding, for e, m and ss, the same name and store flag before
     * decrypting. Entries without a name and all other keys are left out of the result.
     */
    private static ContentValues decryptValues(Context context, ContentValues cv) {
        ContentValues ret = new ContentValues();
        if (cv != null && cv.size() > 0) {
            Iterator it = cv.keySet().iterator();
            String key;
            String value;
            while (it.hasNext()) {
                boolean sso = true;
                String userName = null;
                key = (String) it.next();
                value = cv.getAsString(key);
                if (key.equals("e")) {
                    userName = cv.getAsString("f");
                } else if (key.equals("m")) {
                    userName = cv.getAsString("l");
                } else if (key.equals("ss")) {
                    userName = cv.getAsString("ff");
                    sso = false;
                }

                if (userName != null) {
                    value = decryptString(createCipher(context, false, userName + key, sso), value);
                    ret.put(key, value);
                }

            }
        }
        return ret;
    }

    /**
     * The AndroidKeyStore must be loaded with a null parameter before lookups; the cast passes a
     * missing key through as null.
     */
    private static SecretKey loadSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey("Sso_key", null);
    }

    private static void deleteSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry("Sso_key");
    }
}
