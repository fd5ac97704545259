package pl.mirilix.player

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Podcast
import app.model.Program
import app.playback2.addMp3Decoder
import java.time.Duration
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

/** The big player's program link, from the program's start with a podcast playing, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgedSession::class, BridgedController::class, BridgedControls::class])
class ProgramLinkTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the backend and
     * the service are ready before the rule below is created and starts the activity.
     */
    init {
        backend.Backend.start()
        addMp3Decoder()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun theProgramLinkOpensThePlayingPodcastsProgramPage() {
        rule.mainClock.advanceTimeBy(3_000)
        val model = rule.activity.playerVM
        val podcast = Podcast(id = "103", title = "Nowe brzmienia #41", subTitle = "Dziesięć premier tygodnia", program = Program(id = "12", name = "Nowe brzmienia"))
        // playItem runs on the main thread here, as a click in the activity would call it.
        rule.runOnUiThread { MainViewModel.playItem(model, podcast) }
        // The condition idles the main looper itself for 20 ms on each check, because the
        // session's callbacks that update the model are posted there.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            model.nowPlayingMetadata.value?.description?.mediaId == "103"
        }
        // the collapsed player opens the big one, whose line under the title is the program link
        rule.onNode(hasClickAction() and hasText("Nowe brzmienia #41")).performClick()
        // The big player shows the podcast's subtitle in upper case, so the node is found by that
        // form.
        rule.onNodeWithText("DZIESIĘĆ PREMIER TYGODNIA").performClick()
        rule.mainClock.advanceTimeBy(2_000)
        rule.onNodeWithContentDescription("Wróć").assertExists()
        rule.onNodeWithText("Nowe brzmienia").assertExists()
        rule.onNodeWithText("Teraz").assertDoesNotExist()
    }
}
