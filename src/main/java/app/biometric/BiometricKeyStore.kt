/*
 * Keeps one AES key under a fixed alias in the Android keystore and hands out a cipher ready to
 * encrypt with it. createCipher reuses the stored key, or generates one that requires user
 * authentication, and then initializes an AES/CBC/PKCS7 cipher. On any failure it deletes the
 * alias and returns null, so the next call starts from a freshly generated key.
 */
package app.biometric

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@TargetApi(Build.VERSION_CODES.M)
internal object BiometricKeyStore {

    private fun getSecretKey(): SecretKey? {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")

            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null)
            // Yields null both when the alias is absent and when the lookup throws, and
            // createCipher treats either case as a signal to generate a new key.
            keyStore.getKey("Was_key", null) as SecretKey?
        } catch (e: Exception) {
            null
        }
    }

    @Throws(Exception::class)
    private fun deleteSecretKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")

        keyStore.load(null)
        keyStore.deleteEntry("Was_key")
    }

    fun createCipher(): Cipher? {

        try {
            var key = getSecretKey()

            if (key == null){

                val keyGenerator =
                        KeyGenerator.getInstance(
                                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
                        )

                val purpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT

                val builder = KeyGenParameterSpec.Builder("Was_key", purpose)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationValidityDurationSeconds(-1)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    builder.setInvalidatedByBiometricEnrollment(true)
                }

                keyGenerator.init(builder.build())

                key = keyGenerator.generateKey()
            }

            val cipher = Cipher.getInstance(
                    "${KeyProperties.KEY_ALGORITHM_AES}/" +
                            "${KeyProperties.BLOCK_MODE_CBC}/" +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
            // Once a new biometric is enrolled, the invalidated key makes this init throw, which
            // sends control to the cleanup below that removes the key.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            return cipher

        } catch (e: Exception) {

            Log.e("BiometricWasKeyStore", "Unable to initialize cypher.")
            try {
                deleteSecretKey()
            } catch (e: Exception) {
                Log.e("BiometricWasKeyStore", "Unable to remove key from keystore.")
            }

            return null
        }
    }

}
