/*
 * Keeps a JSON map from string keys to PodcastInfo records in the "cache4" preferences under
 * "map_", and rewrites the whole map on every change. putEntry reads the map, sets one record
 * stamped with the current time, and writes it back through saveMap. getCachedValue and
 * readCacheMap decode the stored text again on each call. When the class is constructed, it first
 * moves any older dash-and-comma list found in another preferences file into this map, then
 * deletes that old value.
 */
package app.playback2

import android.content.Context

import app.model.PodcastInfo

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PersistentMediaCache(private val context: Context) {
    init {
        try {
            val prefs = context.getSharedPreferences("auth0", Context.MODE_PRIVATE)
            val mapString = prefs.getString("map_", null)
            // Each entry has the form "key-value" with a Long value, and is stored with y = 0. An
            // entry without a dash, or with a non-numeric value, throws. The empty catch then ends
            // the loop, so "map_" is not removed and the migration runs again on the next
            // construction.
            if (!mapString.isNullOrEmpty()) {
                mapString.split(",").forEach { entry ->
                    val (key, value) = entry.split("-")
                    putEntry(value.toLong(), 0, key)
                }
                prefs.edit().remove("map_").apply()
            }
        } catch (e: Exception) {
        }
    }

    fun getCachedValue(key: String): Long? {
        return try {
            // Any missing key or decode failure gives null.
            readCacheMap()[key]?.progress
        } catch (e: Exception) {
            null
        }
    }

    // Read the entire JSON map from preferences
    fun readCacheMap(): Map<String, PodcastInfo> {
        return try {
            val prefs = context.getSharedPreferences("cache4", Context.MODE_PRIVATE)
            // A missing value falls back to "{}", which decodes to an empty map. Unknown fields in
            // stored records are ignored.
            val jsonString = prefs.getString("map_", "{}") ?: "{}"
            Json { ignoreUnknownKeys = true }.decodeFromString<Map<String, PodcastInfo>>(jsonString)
        } catch (e: Exception) {
            emptyMap()
        }
    }

    // Put a new entry into the map
    fun putEntry(x: Long, y: Long, key: String) {
        try {
            val map = readCacheMap().toMutableMap() // get current map
            val now = System.currentTimeMillis()
            // An existing key is overwritten, and its third field is set to the current time.
            map[key] = PodcastInfo(x, y, now) // add/update entry
            saveMap(map) // save updated map
        } catch (e: Exception) {
        }
    }

    // Save the map back to preferences as JSON
    fun saveMap(map: MutableMap<String, PodcastInfo>) {
        val jsonString = try {
            Json.encodeToString(map)
        } catch (e: Exception) { null }
        val prefs = context.getSharedPreferences("cache4", Context.MODE_PRIVATE)
        // If encoding failed, jsonString is null, and putString with null removes "map_". Later
        // reads then see an empty map.
        prefs.edit().putString("map_", jsonString).apply()
    }
}
