package pl.mirilix.messages

import android.os.Looper
import app.api.ActionRunner
import app.api.RadioApi
import app.model.Message
import app.settings.SettingsStore
import app.sync.ContentRepository
import backend.Backend
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import setup.ClientSetup

/** The messages screen's view model against the backend stand-in's inbox. */
@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest {
    @After
    fun tearDown() = Backend.stop()

    @Test
    fun listsTheInboxAndMarksItRead() {
        Backend.start()
        Backend.addMessage("Nowa audycja", "Posłuchaj")
        val context = RuntimeEnvironment.getApplication()
        val settings = SettingsStore(context)
        val client = HttpClient(OkHttp) { ClientSetup.configure(this) }
        val repository = ContentRepository(context, RadioApi(settingsStore = settings, httpClient = client), ActionRunner(), context.getSharedPreferences("static", 0))
        val viewModel = MessagesViewModel(settings, repository)
        var finished = false
        viewModel.onRefreshFinished = { finished = true }
        val end = System.currentTimeMillis() + 10_000
        while (!finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        val messages = (viewModel.state.value.data as Map<String, List<Message>>)["data"]!!
        assertTrue(messages.any { it.title == "Nowa audycja" })
        // Logged out, the newest createdAt is stored as read for the public inbox.
        assertEquals(messages.maxOf { it.createdAt!! }, settings.preferences.getLong("public_messages_createdAt", 0L))
    }
}
