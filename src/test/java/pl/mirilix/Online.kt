package pl.mirilix

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ActionRunner
import app.api.RadioApi
import app.di.AppComponent
import app.events.SuccessEvent
import app.model.Token
import app.settings.SettingsStore
import app.sync.ContentRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import setup.ClientSetup

/** Robolectric's default network has no capabilities (the app would serve its cache): this makes it online. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    })
}

/** The content repository as the app's object graph builds it, on the given settings. */
fun repositoryOf(context: Context, settings: SettingsStore) =
    ContentRepository(context, RadioApi(settings, HttpClient(OkHttp) { ClientSetup.configure(this) }), ActionRunner(), context.getSharedPreferences("static", 0))

/** Runs the main looper until the condition holds, for at most fifteen seconds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Logs email in as the app keeps it (tokens in the object graph's settings) and puts ids on the server's list. */
fun logInWithList(email: String, vararg ids: String): SettingsStore {
    val app = ApplicationProvider.getApplicationContext<App>()
    val repository = AppComponent.createRepository(app.component)
    val token = (runBlocking { repository.login(mapOf("email" to email, "password" to "secret1")).toList() }.last() as SuccessEvent).data as Token
    val settings = app.component.settingsManagerProvider.get() as SettingsStore
    settings.preferences.edit().putBoolean("is_logged", true).apply()
    settings.setAccessToken(token.accessToken!!)
    settings.setRefreshToken(token.refreshToken!!)
    for (id in ids) runBlocking { repository.addItemToPlaylist(id).toList() }
    return settings
}
