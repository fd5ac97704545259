package pl.mirilix.messages

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AccountRefreshAction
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.mirilix.App
import pl.mirilix.composable.ui.main.AccountViewModel
import setup.ClientSetup
import uistate.UiState

/** The messages screen's view model and the unread badge (AccountViewModel.loadingState) against the backend stand-in's inbox. */
@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest {
    @After
    fun tearDown() = Backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheInboxAndMarksItRead() {
        Backend.start()
        Backend.addMessage("Nowa audycja", "Posłuchaj")
        val context = RuntimeEnvironment.getApplication() as App
        // online (Robolectric's default network has no capabilities: the app would serve its cache)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the app's account view model checks the inbox at start: the badge shows
        val account = context.defaultViewModelProviderFactory.create(AccountViewModel::class.java)
        idleUntil { account.loadingState.value }
        assertTrue(account.loadingState.value)
        val settings = SettingsStore(context)
        val client = HttpClient(OkHttp) { ClientSetup.configure(this) }
        val repository = ContentRepository(context, RadioApi(settingsStore = settings, httpClient = client), ActionRunner(), context.getSharedPreferences("static", 0))
        val viewModel = MessagesViewModel(settings, repository)
        var finished = false
        viewModel.onRefreshFinished = { finished = true }
        idleUntil { finished }
        @Suppress("UNCHECKED_CAST")
        val messages = (viewModel.state.value.data as Map<String, List<Message>>)["data"]!!
        assertTrue(messages.any { it.title == "Nowa audycja" })
        // Logged out, the newest createdAt is stored as read for the public inbox.
        assertEquals(messages.maxOf { it.createdAt!! }, settings.preferences.getLong("public_messages_createdAt", 0L))
    
        // the messages screen clears the badge; back in front, the read inbox keeps it off
        AccountRefreshAction(account, 1).invoke()
        account.accountState.value = UiState()
        account.checkLogin {}
        idleUntil { account.accountState.value.data != null }
        assertFalse(account.loadingState.value)
        // a new message shows it again
        Backend.addMessage("Druga wiadomość", "Nowość")
        account.checkLogin {}
        idleUntil { account.loadingState.value }
        assertTrue(account.loadingState.value)
    }
}
