package app.sync

import android.content.Context
import android.net.ConnectivityManager
import app.api.ActionRunner
import app.di.AppComponent
import app.events.ErrorEvent
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Account
import app.model.ErrorResponseBody
import app.model.Podcast
import app.settings.SettingsStore
import backend.Backend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.mirilix.App

/**
 * The repository as the app creates it (AppComponent.createRepository: RadioApi on the configured
 * client, the session ActionRunner, the "static" preferences) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    private lateinit var context: Context
    private lateinit var settings: SettingsStore
    private lateinit var session: ActionRunner
    private lateinit var repository: ContentRepository

    @Before
    fun setUp() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication() as App
        context = app
        settings = app.component.settingsManagerProvider.get() as SettingsStore
        session = app.component.sessionProvider.get() as ActionRunner
        repository = AppComponent.createRepository(app.component)
    }

    @After
    fun tearDown() = Backend.stop()

    private fun events(flow: Flow<LoadResult>): List<LoadResult> = runBlocking { flow.toList() }

    private fun logIn(email: String) {
        // Logs in through the repository and takes the Token from the last event. It then sets the
        // logged-in flag and both tokens in settings so that later calls are authenticated.
        val token = (events(repository.login(mapOf("email" to email, "password" to "secret1"))).last() as SuccessEvent).data as app.model.Token
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token.accessToken!!)
        settings.setRefreshToken(token.refreshToken!!)
    }

    @Test
    fun contentComesFromTheServerAndIsServedFromTheCacheOffline() {
        // The repository fetches from the server only while connected, so connectivity is switched
        // on first.
        pl.mirilix.goOnline(context)
        val online = events(repository.podcastDetails("101"))
        assertTrue(online.first() is LoadingEvent)
        val podcast = (online.last() as SuccessEvent).data as Podcast
        assertEquals("Poranek: goście z Gdańska", podcast.title)
        // The details are stored under a per-podcast key, together with a timestamp.
        assertTrue(repository.prefs.getString("podcast_details_101", "")!!.contains("\"timestamp\""))
        events(repository.podcastsList(listOf(101L)))
        events(repository.podcastsList(listOf(103L)))

        // The number of requests so far is recorded before going offline, so any request made
        // while offline would change it.
        val served = Backend.requests().size
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the default and active networks makes the repository treat the device as
        // offline.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)
        val offline = events(repository.podcastDetails("101"))
        // Offline there is a single event and no LoadingEvent: the cached value is emitted at
        // once.
        assertEquals(1, offline.size)
        assertEquals("Poranek: goście z Gdańska", ((offline.single() as SuccessEvent).data as Podcast).title)
        // each list of ids is cached on its own
        val list = (events(repository.podcastsList(listOf(101L))).single() as SuccessEvent).data as List<*>
        assertEquals("Poranek: goście z Gdańska", (list.single() as Podcast).title)
        // An unchanged request count shows that every offline result came from the cache.
        assertEquals(served, Backend.requests().size)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        // The token is recorded before expiry, so the test can prove it was replaced.
        logIn("patron@station.example")
        val before = settings.token()
        Backend.expireAccessTokens()
        val result = events(repository.account()).last()
        assertEquals("patron@station.example", ((result as SuccessEvent).data as Account).email)
        assertNotEquals(before, settings.token())
        // The refresh endpoint must appear in the server's request log.
        assertTrue(Backend.requests().any { it.startsWith("POST /auth.station.example/api/auth/refresh") })
    }

    @Test
    fun aCollectorTakingTheFirstResultGetsTheRetriedCallsSuccess() {
        logIn("patron@station.example")
        Backend.expireAccessTokens()
        // The first non-loading event must already be the retried call's success, so no error from
        // the expired token is emitted before it.
        val result = runBlocking { repository.account().first { it !is LoadingEvent } }
        assertEquals("patron@station.example", ((result as SuccessEvent).data as Account).email)
    }

    @Test
    fun aFailedRefreshLogsOut() {
        logIn("listener@station.example")
        var loggedOut = false
        // The session action is replaced to record that a logout was triggered.
        session.action = { loggedOut = true }
        Backend.expireAccessTokens()
        // With both the access and refresh tokens refused, the refresh fails and the call ends in
        // an ErrorEvent.
        Backend.revokeRefreshTokens()
        assertTrue(events(repository.account()).last() is ErrorEvent)
        assertTrue(loggedOut)
    }

    @Test
    fun aRefusedCallCarriesTheServersErrorBody() {
        val error = events(repository.login(mapOf("email" to "listener@station.example", "password" to "wrong"))).last() as ErrorEvent
        // The ErrorEvent carries a code and, as payload, the server's parsed error body, whose
        // single entry names the password field.
        assertEquals(4, error.code)
        assertEquals("password", (error.payload as ErrorResponseBody).errors!!.single().field)
    }
}
