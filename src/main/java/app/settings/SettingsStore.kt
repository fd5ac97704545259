package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's login state and tokens, kept in the "auth0" preferences: is_logged, access_token,
 * refresh_token (and the account's userId, written by the account screens), plus the offline-mode
 * flag. Callers reach it as SettingsStore and as SettingsManager.
 */
open class SettingsStore(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("auth0", Context.MODE_PRIVATE)

    fun preferences(): SharedPreferences = preferences

    /**
     * The stored access token, "" when none is stored.
     */
    fun token(): String = preferences.getString("access_token", "") ?: ""

    fun isLoggedIn(): Boolean = preferences.getBoolean("is_logged", false)

    /**
     * The login flag as a flow: its value now, then each time it is written.
     */
    fun isEnabledFlow(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "is_logged") trySend(isLoggedIn())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(isLoggedIn())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun setAccessToken(token: String) {
        preferences.edit().putString("access_token", token).apply()
    }

    fun setRefreshToken(token: String) {
        preferences.edit().putString("refresh_token", token).apply()
    }

    fun isOfflineModeEnabled(): Boolean = preferences.getBoolean("offline_mode", false)

    fun setOfflineModeEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("offline_mode", enabled).apply()
    }
}
