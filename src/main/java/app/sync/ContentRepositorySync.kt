package app.sync

import android.content.SharedPreferences
import app.api.ApiResponse
import app.events.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * One repository call as a flow (SafeExecute): Loading, then Success with the fetched value passed
 * through identity, or an ErrorEvent. With preload the "static" preferences cache is read first
 * (offline with a cached copy serves it) and written after a fetch as ApiResponse(timestamp, data);
 * hydrate stores what the fetch brought along. With show a refused token (NetworkException) while
 * logged in refreshes the tokens and retries once.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T, reified R> ContentRepository.sync(
    key: String,
    noinline fetch: suspend () -> T,
    noinline identity: (T) -> R,
    noinline hydrate: CacheScope.(T) -> Unit,
    preload: Boolean,
    show: Boolean,
): Flow<LoadResult> {
    val repository = this
    val scope = CacheScope(key)
    val execute = SafeExecute<R>(
        context = repository,
        notifyOnError = preload,
        block = { k -> readCache<R>(repository.prefs, k) },
        key = key,
        action = {
            val fetched = fetch()
            scope.hydrate(fetched)
            identity(fetched)
        },
        reporter = { data, k -> writeCache(repository.prefs, k, data as R) },
        canRetry = show,
    )
    return flow<Any> { with(execute) { invoke() } } as Flow<LoadResult>
}

/**
 * The cached ApiResponse under key, or null when there is none or it no longer reads as R.
 */
inline fun <reified R> readCache(prefs: SharedPreferences, key: String): ApiResponse<R>? {
    val serialized = prefs.getString(key, null) ?: return null
    return try {
        Json.decodeFromString(ApiResponse.serializer(serializer<R>()), serialized)
    } catch (e: Exception) {
        null
    }
}

/**
 * Stores value under key as ApiResponse(now, value); a value that can't be encoded is skipped.
 */
inline fun <reified V> writeCache(prefs: SharedPreferences, key: String, value: V) {
    val serialized = try {
        Json.encodeToString(ApiResponse.serializer(serializer<V>()), ApiResponse(System.currentTimeMillis(), value))
    } catch (e: Exception) {
        return
    }
    prefs.edit().putString(key, serialized).apply()
}

/**
 * The preferences helpers a repository call stores its results with: each writes
 * ApiResponse(timestamp, value) under the call's key or the key given.
 */
class CacheScope(val key: String) {
    inline fun <reified V> SharedPreferences.put(value: V, key: String = this@CacheScope.key) = writeCache(this, key, value)

    inline fun <reified V> SharedPreferences.update(value: V) = writeCache(this, key, value)

    inline fun <reified V> SharedPreferences.update(key: String, value: V) = writeCache(this, key, value)

    inline fun <reified V> SharedPreferences.hydrate(value: V) = writeCache(this, key, value)

    inline fun <reified V> SharedPreferences.hydrateList(value: V) = writeCache(this, key, value)
}
