package pl.mirilix.mylist

import android.content.ComponentName
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.model.Podcast
import app.model.Token
import app.mylist.ReorderCallback
import app.playback.MusicServiceConnection
import app.settings.SettingsStore
import app.viewmodel.launchRequest
import backend.Backend
import org.burnoutcrew.reorderable.ItemPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.goOnline
import pl.mirilix.idleUntil
import pl.mirilix.repositoryOf
import pl.mirilix.player.ui.SegmentScreenQueueViewModel

/** My list through its view models against the backend stand-in, logged in as a listener. */
@RunWith(RobolectricTestRunner::class)
class MyListJobsTest {
    /**
     * The login account; every queue check reads Backend.queueOf under this address, so it must
     * match the email sent to login below.
     */
    private val email = "listener@station.example"

    @After
    fun tearDown() = Backend.stop()

    /**
     * The view models expose their data untyped, and the test reads it back as List<Podcast>.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun addTwoReorderAndRemoveChangeTheServersQueue() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        goOnline(context)
        val settings = SettingsStore(context)
        val repository = repositoryOf(context, settings)
        // no player service here: the connection's media browser is left unbound
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "pl.mirilix.player.exoplayer.MusicService"))
        val connection = MusicServiceConnection(context)
        val myList = MyListViewModel(connection, repository)
        var token: Token? = null
        myList.launchRequest<Token>(repository.login(mapOf("email" to email, "password" to "secret1")), onSuccess = { token = it })
        idleUntil { token != null }
        // The login response alone is not kept anywhere; the flag and the access token are stored
        // in the same SettingsStore the repository was built from, so later requests change this
        // listener's queue.
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token!!.accessToken!!)

        // Adds one podcast at a time and waits for the server queue to reach n + 1 (1, then 2), so
        // the order is 101 then 102, which the list assertion below relies on.
        for ((n, id) in listOf("101", "102").withIndex()) {
            myList.launchRequest<Any?>(repository.addItemToPlaylist(id))
            idleUntil { Backend.queueOf(email).size == n + 1 }
        }
        myList.loadMyList(false, null)
        idleUntil { (myList.state.value.data as? List<Podcast>)?.size == 2 }
        // Wrapped in a mutable state so the reorder and removal calls below can update it in
        // place, as a screen's list would.
        val shown = mutableStateOf(myList.state.value.data as List<Podcast>)
        assertEquals(listOf("101", "102"), shown.value.map { it.id })

        // the queue section follows the same queue
        val queue = SegmentScreenQueueViewModel(connection, repository)
        // Invokes the connection's queue callback by hand so the queue view model loads; the
        // callback must already be set, or the !! throws.
        connection.queueCallback!!()
        idleUntil { (queue.queueState.value.data as? List<*>)?.size == 2 }

        // drag the second podcast to the top
        ReorderCallback(shown, myList)(ItemPosition(1, "102"), ItemPosition(0, "101"))
        ReorderCallback(myList, shown)(1, 0)
        idleUntil { Backend.queueOf(email) == listOf("102", "101") }

        // Removes the row now at the top, which after the reorder is 102; the shown list changes
        // at once, while the server's queue is polled until only 101 is left.
        myList.removeItem(shown as MutableState<List<Podcast>>, shown.value[0])
        assertEquals(listOf("101"), shown.value.map { it.id })
        idleUntil { Backend.queueOf(email) == listOf("101") }
    }
}
