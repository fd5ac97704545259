package pl.mirilix.mylist

import android.content.ComponentName
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.ActionRunner
import app.api.RadioApi
import app.model.Podcast
import app.model.Token
import app.mylist.ReorderCallback
import app.playback.MusicServiceConnection
import app.settings.SettingsStore
import app.sync.ContentRepository
import app.viewmodel.launchRequest
import backend.Backend
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.time.Duration
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.ui.SegmentScreenQueueViewModel
import setup.ClientSetup

/** My list through its view models against the backend stand-in, logged in as a listener. */
@RunWith(RobolectricTestRunner::class)
class MyListJobsTest {
    private val email = "listener@station.example"

    @After
    fun tearDown() = Backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun addTwoReorderAndRemoveChangeTheServersQueue() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val settings = SettingsStore(context)
        val repository = ContentRepository(context, RadioApi(settings, HttpClient(OkHttp) { ClientSetup.configure(this) }), ActionRunner(), context.getSharedPreferences("static", 0))
        // no player service here: the connection's media browser is left unbound
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "pl.mirilix.player.exoplayer.MusicService"))
        val connection = MusicServiceConnection(context)
        val myList = MyListViewModel(connection, repository)
        var token: Token? = null
        myList.launchRequest<Token>(repository.login(mapOf("email" to email, "password" to "secret1")), onSuccess = { token = it })
        waitFor { token != null }
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token!!.accessToken!!)

        for ((n, id) in listOf("101", "102").withIndex()) {
            myList.launchRequest<Any?>(repository.addItemToPlaylist(id))
            waitFor { Backend.queueOf(email).size == n + 1 }
        }
        myList.loadMyList(false, null)
        waitFor { (myList.state.value.data as? List<Podcast>)?.size == 2 }
        val shown = mutableStateOf(myList.state.value.data as List<Podcast>)
        assertEquals(listOf("101", "102"), shown.value.map { it.id })

        // the queue section follows the same queue
        val queue = SegmentScreenQueueViewModel(connection, repository)
        connection.queueCallback!!()
        waitFor { (queue.queueState.value.data as? List<*>)?.size == 2 }

        // drag the second podcast to the top
        ReorderCallback(shown, myList)(ItemPosition(1, "102"), ItemPosition(0, "101"))
        ReorderCallback(myList, shown)(1, 0)
        waitFor { Backend.queueOf(email) == listOf("102", "101") }

        myList.removeItem(shown as MutableState<List<Podcast>>, shown.value[0])
        assertEquals(listOf("101"), shown.value.map { it.id })
        waitFor { Backend.queueOf(email) == listOf("101") }
    }
}
