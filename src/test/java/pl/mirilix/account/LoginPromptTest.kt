/*
 * Uses the media session shadows that bridge controller and session. It asks the player view model
 * to play podcast 102 while logged out and waits for the POTRZEBNE KONTO dialog. It checks that
 * the dialog offers both registering and logging in, then taps the login button: the dialog closes
 * and a screen with two text fields opens.
 */
package pl.mirilix.account

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Podcast
import app.playback2.addMp3Decoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.mirilix.BridgedController
import pl.mirilix.BridgedControls
import pl.mirilix.BridgedSession
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.player.viewmodels.MainViewModel

/** The login prompt a logged-out listener meets, from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgedSession::class, BridgedController::class, BridgedControls::class])
class LoginPromptTest {
    init {
        backend.Backend.start()
        addMp3Decoder()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun aPodcastForListenersWithAccountsAsksToLogInAndItsLoginButtonOpensTheLoginScreen() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.runOnUiThread { MainViewModel.playItem(rule.activity.playerVM, Podcast(id = "102", title = "Rozmowy: o pisaniu")) }
        rule.waitUntil(15_000) {
            // Each poll also runs the main looper for 20 ms, so delayed main-thread work moves
            // forward between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rule.onAllNodes(hasText("POTRZEBNE KONTO")).fetchSemanticsNodes().isNotEmpty()
        }
        // hasAnyAncestor(isDialog()) keeps these matches to the dialog's buttons and away from
        // nodes with the same label elsewhere.
        rule.onNode(hasClickAction() and hasText("Zarejestruj się") and hasAnyAncestor(isDialog())).assertExists()
        rule.onNode(hasClickAction() and hasText("Zaloguj się") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("POTRZEBNE KONTO").assertDoesNotExist()
        // Two fields is the count made by the login screen's email and password fields.
        assertEquals(2, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }
}
