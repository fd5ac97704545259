package pl.mirilix.player

import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.click
import app.model.Podcast
import com.google.firebase.analytics.FirebaseAnalytics
import pl.mirilix.player.viewmodels.MainViewModel
import app.playback2.addMp3Decoder
import app.settings.SettingsStore
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import pl.mirilix.BridgedController
import pl.mirilix.BridgedControls
import pl.mirilix.BridgedSession
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** The big player sheet from the program's start, playing the live stream of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [BridgedSession::class, BridgedController::class, BridgedControls::class])
class BigPlayerSheetTest {
    /**
     * Started while the test object is built, before the rule's activity, and kept to push
     * now-playing titles and read the player's state.
     */
    private val service = run { backend.Backend.start(); addMp3Decoder(); bindMusicService() }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    private fun until(what: String, condition: () -> Boolean) {
        // Gives up after 20 s of real time; each round sleeps 50 ms and moves the Compose clock
        // 100 ms.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The sheet offers to collapse only while it is expanded. */
    private fun expanded() = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Collapse)).fetchSemanticsNodes().isNotEmpty()

    /** Taps the live card on the live tab, which plays the stream; its title comes as the stream's metadata would bring it. */
    private fun playLive() {
        rule.mainClock.advanceTimeBy(3_000)
        until("the live card") { shown("Teraz") }
        rule.onNodeWithText("Teraz").performClick()
        until("the big player") { expanded() }
        // The sheet can open before the view model reports the playing state, so this waits for it
        // before the metadata is pushed.
        until("playing") { rule.activity.playerVM.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        // Artist and title arrive as one string; only the part after the dash, Utwór, is then
        // expected as a text of its own.
        service.updateNowPlaying("Artysta - Utwór", null)
        until("the title") { shown("Utwór") }
    }

    private fun collapse() {
        rule.onNodeWithContentDescription("Zamknij").performClick()
        until("the sheet collapsed") { !expanded() }
    }

    private fun expandFromTheCollapsedPlayer() {
        // Taps the collapsed player's title, the same text the expanded sheet showed.
        rule.onNodeWithText("Utwór").performClick()
        until("the sheet expanded") { expanded() }
    }

    @Test
    fun playingFromTheLiveCardOpensTheBigPlayer() {
        playLive()
        // While logged out, the sheet shows the prompt to log in.
        rule.onNodeWithText("ZALOGUJ SIĘ, ABY SŁUCHAĆ WIĘCEJ").assertExists()
    }

    @Test
    fun theArrowCollapsesTheSheetAndTheCollapsedPlayerExpandsIt() {
        playLive()
        collapse()
        expandFromTheCollapsedPlayer()
    }

    @Test
    fun expandingTheSheetRefreshesThePlayersAccount() {
        playLive()
        collapse()
        rule.onNodeWithText("MENU").performClick()
        // The login entry inside the navigation menu pane, not the sheet's own login text.
        rule.onNode(hasText("Zaloguj się") and hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu"))).performClick()
        rule.waitForIdle()
        // The first and second editable fields of the login form take the email and the password.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("listener@station.example")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1")
        rule.onNode(hasText("Zaloguj się") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // A new SettingsStore is built on each check, so the stored login state is read afresh
        // every round.
        until("logged in") { SettingsStore(rule.activity).isLoggedIn() }
        // the listener's banner comes once the sheet opens again
        until("the main screen") { shown("Utwór") }
        expandFromTheCollapsedPlayer()
        until("the listener's banner") { shown("PATRONI SŁUCHAJĄ BEZ OGRANICZEŃ") }
    }

    @Test
    fun theSleepTimersOwnTimeClosesItsMenuAndOpensTheTimePicker() {
        playLive()
        // the radio icon left of the progress label (32 dp, no label of its own) opens the sleep-timer menu
        val icon = SemanticsMatcher("the 32 dp icon") { with(it.layoutInfo.density) { it.size.width == 32.dp.roundToPx() && it.size.height == 32.dp.roundToPx() } }
        rule.onNode(hasClickAction() and icon).performClick()
        until("the timer menu") { shown("Własny czas") }
        rule.onNodeWithText("Własny czas").performClick()
        // the time picker: its hours and minutes sliders
        until("the time picker") { rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().size == 2 }
        assertTrue(!shown("Własny czas"))
    }

    /** Waits as the player's own clock runs: the main looper, idled in steps. */
    private fun playUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Each round advances the main looper by 20 ms without sleeping, so the player's
            // position moves while the real-time cap still applies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun tappingThePodcastsSeekBarSeeksToThatFraction() {
        rule.mainClock.advanceTimeBy(3_000)
        val model = rule.activity.playerVM
        // Playback is started through the view model on the UI thread, with no tap.
        rule.runOnUiThread { MainViewModel.playItem(model, Podcast(id = "106", title = "Poranek: przegląd prasy")) }
        playUntil("playing") { service.exoPlayer.isPlaying }
        // the collapsed player; the home view's card of the same podcast says who may listen
        rule.onNode(hasClickAction() and hasText("Poranek: przegląd prasy") and !hasText("Dla wszystkich")).performClick()
        until("the big player") { expanded() }
        // The duration in ms from the now-playing metadata; if no metadata is set, the !! fails
        // the test here.
        val duration = model.nowPlayingMetadata.value!!.getLong("android.media.metadata.DURATION")
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performTouchInput { click(percentOffset(0.5f, 0.5f)) }
        // A tap at 50 % of the width should land near the middle: for a 600 000 ms podcast the
        // position must fall between 299 900 and 300 500 ms, allowing 100 ms early and 500 ms of
        // play after the seek.
        playUntil("a seek to half of $duration ms") { service.exoPlayer.currentPosition in duration / 2 - 100..duration / 2 + 500 }
        // The seek also logs a PLAYER_SEEKBAR analytics event.
        assertTrue("PLAYER_SEEKBAR" in FirebaseAnalytics.getInstance(rule.activity).events.map { it.name })
    }
}
