/*
 * Two pairs of AES-GCM helpers share secretKey and cipher. secretKey fetches a key by alias from
 * AndroidKeyStore and creates it on first use, and cipher initializes a GCM cipher with that key.
 * Encryption lets the cipher pick its own IV, so each pair must carry that IV to its decrypt call,
 * either in InstallationRepository under the name or in front of the ciphertext.
 */
package com.selranex.walia.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.database.InstallationRepository
import com.selranex.walia.data.model.IVToSave
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM encryption with keys kept in the device's Android key store. The remembered sign-in keeps
 * each IV in the database under its key name; a Wi-Fi password carries its IV in front of the
 * encrypted bytes.
 */
object OtherUtils {
    private const val KEY_STORE = "AndroidKeyStore"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val WIFI_PASSWORD_KEY = "WIFI_PASSWORD"
    private const val IV_SIZE = 12

    private fun secretKey(name: String): SecretKey {
        // An AndroidKeyStore instance must be loaded, with null, before it can be queried.
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        return keyStore.getKey(name, null) as SecretKey? ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
            init(KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build())
            generateKey()
        }
    }

    private fun cipher(mode: Int, name: String, iv: ByteArray? = null): Cipher = Cipher.getInstance(TRANSFORMATION).apply {
        // Decryption is set up with a 128-bit tag and the IV that encryption used.
        if (iv == null) init(mode, secretKey(name)) else init(mode, secretKey(name), GCMParameterSpec(128, iv))
    }

    fun encrypt(name: String, text: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE, name)
        // The IV is stored under the same name decrypt will look up, before the text is encrypted.
        InstallationRepository().saveIvToSave(IVToSave().apply { key = name; iv = cipher.iv })
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    fun decrypt(name: String, encrypted: String): String {
        val iv = InstallationRepository().findIvToSave(name)?.iv
        return String(cipher(Cipher.DECRYPT_MODE, name, iv).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)))
    }

    fun encryptPassword(password: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE, WIFI_PASSWORD_KEY)
        // An 8-byte password gives 12 IV bytes, 8 ciphertext bytes and a 16-byte tag: 36 bytes,
        // which is 48 Base64 characters.
        return Base64.encodeToString(cipher.iv + cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
    }

    fun decryptPassword(password: String): String {
        val bytes = Base64.decode(password, Base64.NO_WRAP)
        // The first IV_SIZE bytes are the IV; doFinal decrypts the rest, ciphertext plus tag.
        val cipher = cipher(Cipher.DECRYPT_MODE, WIFI_PASSWORD_KEY, bytes.copyOf(IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }
}
