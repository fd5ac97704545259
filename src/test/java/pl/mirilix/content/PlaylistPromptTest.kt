/*
 * Walks a logged-out listener to the playlist prompt, logs in through its dialog, then reaches the
 * prompt again and checks its patronage button. openPlaylist repeats the same navigation both
 * times and asserts which prompt text ends the list, so the second call proves the prompt changed
 * with the login. The last tap is checked through the activity Robolectric records as started
 * next.
 */
package pl.mirilix.content

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.scrollTo
import pl.mirilix.waitForText

/**
 * The playlist page from the program's start: a day's playlist shown in part (MainScreenLambda's list) closes
 * with a prompt (ComposedModifierFactory branches 6 and 7): log in or register while logged out, become a
 * patron without patronage.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistPromptTest {
    /**
     * Runs at construction, before the rule starts the activity.
     */
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    /**
     * The same path each time: the podcasts tab, then the tab with role Tab, then a scroll to the
     * expected button and a check for the prompt text.
     */
    private fun openPlaylist(button: String, prompt: String) {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNode(hasText("PODCASTY") and hasClickAction()).performClick()
        rule.onNode(hasText("Moja lista") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performScrollTo().performClick()
        rule.scrollTo(" - ", button)
        // A substring match, since the prompt text is part of a longer line.
        rule.onNode(hasText(prompt, substring = true)).assertExists()
    }

    @Test
    fun aLoggedOutListenerIsAskedToLogInOrRegisterThenWithoutPatronageToBecomeAPatron() {
        val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        openPlaylist("Załóż konto", "Ta treść jest dostępna po zalogowaniu.")
        rule.onNode(hasText("Zaloguj się") and hasClickAction()).performClick()
        rule.waitForIdle()
        // The dialog's first text field takes the email, the second the password.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("listener@station.example")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1")
        // The dialog's button, told apart by its Button role from the prompt's link with the same
        // text.
        rule.onNode(hasText("Zaloguj się") and button).performClick()
        // The live tab's label showing again means the dialog closed after the login.
        rule.waitForText("NA ŻYWO")
        openPlaylist("Zostań patronem", "Ta treść jest dostępna dla patronów.")
        rule.onNode(hasText("Zostań patronem") and hasClickAction()).performClick()
        // The tap starts an activity whose data is the patron page link; null when nothing was
        // started.
        assertEquals("https://patron.example/zostan-patronem-appka-v2", shadowOf(rule.activity).nextStartedActivity?.dataString)
    }
}
