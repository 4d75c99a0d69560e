/*
 * Supplies a plain and an encrypted SharedPreferences store and combines them into the
 * AppPreferenceHelper used elsewhere.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.selranex.walia.data.preferences.AppPreferenceHelper
import com.selranex.walia.data.preferences.PreferenceHelper

/**
 * Provides the Shared Preference dependency.
 */
internal class PreferenceModule {
    /**
     * Provides the shared preference helper.
     */
    fun providePreferenceHelper(
        sharedPreferences: SharedPreferences,
        encryptedSharedPreferences: SharedPreferences
    ): PreferenceHelper {
        // Both parameters have the same type, so only their order tells the plain store from the
        // encrypted one.
        return AppPreferenceHelper(sharedPreferences,encryptedSharedPreferences)
    }

    /**
     * Provides the encrypted preferences for our application.
     */
    fun provideEncryptedPreferences(app: Application): SharedPreferences {
        // Creates the AES-256 GCM master key in the Android Keystore on first use and returns the
        // existing alias afterwards.
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Deterministic AES256_SIV on key names makes the same name encrypt to the same stored
        // key, so lookups work, while values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            "walia_encrypted_pref",
            masterKey,
            app,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Provides the preferences of our application.
     */
    fun providePreferences(app: Application): SharedPreferences =
        app.getSharedPreferences("walia_pref", Context.MODE_PRIVATE)
}
