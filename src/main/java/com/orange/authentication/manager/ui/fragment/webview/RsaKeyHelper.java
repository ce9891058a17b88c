/*
 * Keeps an RSA key pair in the Android keystore under one fixed alias and hands out its public key
 * as a percent-encoded PEM string. createEncodedPublicKey reuses a stored key when it can be
 * encoded, and otherwise generates a 2048-bit pair valid for one year and reads it back. Each
 * successful public-key load also refreshes the shared static cipher. getPrivateKey reads the
 * private half of the same alias, and a failure during creation deletes the alias.
 */
package com.orange.authentication.manager.ui.fragment.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

@TargetApi(23)
@SuppressWarnings("deprecation")
public class RsaKeyHelper {

    /**
     * Shared across calls and set by loadPublicKey only when it finds a public key; getInstance is
     * the only call made on it here.
     */
    protected static Cipher cipher;

    /**
     * Returns null if anything in generation or encoding throws; on success the value is the
     * header, the Base64 body and the footer, percent-encoded as one string.
     */
    protected static String createEncodedPublicKey(Context context) {
        String encodedPublicKey = null;
        try {
            String tempPublicKey = encodePublicKey(loadPublicKey());
            // encodePublicKey returns null on GeneralSecurityException, and that null leads to
            // generating a new pair under the same alias.
            if (tempPublicKey == null) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("NsruWas_key")
                        .setKeyType("RSA")
                        .setKeySize(2048)
                        .setSubject(new X500Principal("CN = com.orange.authentication.sdk.nsrucreationkey"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator kpg = KeyPairGenerator
                        .getInstance("RSA", "AndroidKeyStore");
                // generateKeyPair stores the pair in AndroidKeyStore under the spec's alias, so
                // its return value is not needed; loadPublicKey re-reads the key and also sets
                // cipher.
                kpg.initialize(spec);
                kpg.generateKeyPair();
                tempPublicKey = encodePublicKey(loadPublicKey());
            }
            // Base64.DEFAULT output ends with a newline, so the body can sit directly against the
            // footer.
            final String keyBegin = "-----BEGIN PUBLIC KEY-----\n";
            final String keyEnd = "-----END PUBLIC KEY-----";
            // After Uri.encode, only letters, digits and _-!.~'()* stay unescaped; the
            // replacements for those characters escape them too, so the PEM header's dashes become
            // %2D.
            encodedPublicKey = Uri.encode(new String(keyBegin + tempPublicKey + keyEnd));
            encodedPublicKey = encodedPublicKey.replaceAll("\\*", "%2A");
            encodedPublicKey = encodedPublicKey.replaceAll("\\+", "%2B");
            encodedPublicKey = encodedPublicKey.replaceAll("\\-", "%2D");
            encodedPublicKey = encodedPublicKey.replaceAll("\\=", "%3D");
            encodedPublicKey = encodedPublicKey.replaceAll("\\_", "%5F");
            encodedPublicKey = encodedPublicKey.replaceAll("\\~", "%7E");
            encodedPublicKey = encodedPublicKey.replaceAll("\\$", "%24");
            encodedPublicKey = encodedPublicKey.replaceAll("\\.", "%2E");
            encodedPublicKey = encodedPublicKey.replaceAll("\\,", "%2C");
            encodedPublicKey = encodedPublicKey.replaceAll("\\?", "%3F");
            encodedPublicKey = encodedPublicKey.replaceAll("\\!", "%21");
            encodedPublicKey = encodedPublicKey.replaceAll("\\'", "%27");
            encodedPublicKey = encodedPublicKey.replaceAll("\\-", "%2D");
            encodedPublicKey = encodedPublicKey.replaceAll("\\/", "%2F");
            encodedPublicKey = encodedPublicKey.replaceAll("\\:", "%3A");
            encodedPublicKey = encodedPublicKey.replaceAll("\\;", "%3B");
            encodedPublicKey = encodedPublicKey.replaceAll("\\(", "%28");
            encodedPublicKey = encodedPublicKey.replaceAll("\\)", "%29");
            encodedPublicKey = encodedPublicKey.replaceAll("\\&", "%26");
            encodedPublicKey = encodedPublicKey.replaceAll("\\@", "%40");
        } catch (Exception e) {
            // Only the exception message is logged; the method then returns null.
            Log.e("KeyStore", "Unable to initialize RSA keys:" + e.getMessage());
            //On failure, the key pair is removed from the keystore
            try {
                // Dropping the alias makes the next call generate a fresh pair instead of reusing
                // one that failed to load or encode.
                deleteKey();
            } catch (Exception e1) {
                Log.e("KeyStore", "Unable to remove RSA key from keystore:" + e1.getMessage());
            }
        }
        return encodedPublicKey;
    }

    /**
     * Turns the key into its X.509 SubjectPublicKeyInfo bytes and returns them as line-wrapped
     * Base64, or null if KeyFactory cannot produce that spec.
     */
    private static String encodePublicKey(RSAPublicKey publicKey) {
        String publicKeyContent = null;
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = kf.getKeySpec(publicKey, X509EncodedKeySpec.class);
            publicKeyContent = Base64.encodeToString(keySpec.getEncoded(), Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return publicKeyContent;
    }


    protected static Cipher getCipher() {
        return cipher;
    }


    /**
     * Returns null when the alias has no entry; throws if the keystore cannot be loaded or if the
     * entry is not a PrivateKeyEntry, because the cast fails.
     */
    protected static PrivateKey getPrivateKey() throws Exception {

        KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
        androidKeyStore.load(null);
        PrivateKey mPrivateKey = null;
        androidKeyStore.load(null);
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) androidKeyStore.getEntry(
                "NsruWas_key", null);
        if (privateKeyEntry != null) {
            mPrivateKey = privateKeyEntry.getPrivateKey();
        }
        return mPrivateKey;
    }

    /**
     * Takes the public key from the certificate stored with the private key entry; returns null
     * when the entry or its certificate is absent.
     */
    private static RSAPublicKey loadPublicKey() throws Exception {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        RSAPublicKey publicKey = null;
        if (ks != null) {
            ks.load(null);


            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry("NsruWas_key", null);
            if (privateKeyEntry != null && privateKeyEntry.getCertificate() != null) {
                publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();
            }
        }
        if (publicKey != null) {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        }
        return publicKey;
    }

    /**
     * Exceptions go to the caller; createEncodedPublicKey logs them and carries on.
     */
    private static void deleteKey() throws Exception {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        if (ks != null) {
            ks.load(null);
            ks.deleteEntry("NsruWas_key");
        }
    }
}
