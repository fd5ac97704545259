package pl.mirilix.messages

import app.account.AccountRefreshAction
import app.model.Message
import app.settings.SettingsStore
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.mirilix.App
import pl.mirilix.goOnline
import pl.mirilix.idleUntil
import pl.mirilix.repositoryOf
import pl.mirilix.composable.ui.main.AccountViewModel
import uistate.UiState

/** The messages screen's view model and the unread badge (AccountViewModel.loadingState) against the backend stand-in's inbox. */
@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest {
    @After
    fun tearDown() = Backend.stop()

    @Test
    fun listsTheInboxAndMarksItRead() {
        Backend.start()
        Backend.addMessage("Nowa audycja", "Posłuchaj")
        val context = RuntimeEnvironment.getApplication() as App
        goOnline(context)
        // the app's account view model checks the inbox at start: the badge shows
        val account = context.defaultViewModelProviderFactory.create(AccountViewModel::class.java)
        idleUntil { account.loadingState.value }
        assertTrue(account.loadingState.value)
        val settings = SettingsStore(context)
        val repository = repositoryOf(context, settings)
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
