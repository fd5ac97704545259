package pl.mirilix.mylist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.events.SuccessEvent
import app.model.Account
import app.model.Podcast
import backend.Backend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.mirilix.App
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.logInWithList

/** My list on screen from the program's start, logged in as a listener whose list holds two podcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyListScreenTest {
    private val email = "listener@station.example"

    /**
     * Runs at construction, before the rule starts the activity, so the program starts already
     * logged in with a two-item list and a bound player service.
     */
    init {
        Backend.start()
        logInWithList(email, "101", "102")
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @After
    fun tearDown() = Backend.stop()

    private fun waitFor(what: () -> Boolean) {
        // Real time caps the wait at 15 s; each round sleeps 50 ms so background work can answer,
        // then moves the test clock 100 ms so delays and animations on the main clock advance.
        val end = System.currentTimeMillis() + 15_000
        while (!what()) {
            assertTrue("timed out: " + texts() + Backend.requests().takeLast(8), System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    /**
     * Walks the unmerged semantics tree level by level from the root, stopping at the first empty
     * level, and collects each node's texts for the timeout message.
     */
    private fun texts(): List<String> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
    }

    /**
     * True when any node, merged or not, carries exactly this text.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun swipingARowAndTappingRemoveTakesItOffTheServersList() {
        assertEquals(listOf("101", "102"), Backend.queueOf(email))
        // Lets the start-up delays on the test clock run out before the first tap.
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("MENU").performClick()
        waitFor { shown("Moja lista") }
        // Matches the entry only inside a pane that has a title, the opened menu, so a node with
        // the same text elsewhere is not picked.
        rule.onNode(hasText("Moja lista") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))).performClick()
        waitFor { shown("Rozmowy: o pisaniu") }
        rule.onNodeWithText("Rozmowy: o pisaniu").performTouchInput { swipeLeft() }
        rule.mainClock.advanceTimeBy(1_000)
        // Index 1 takes the second node with this label, the one beside the swiped row holding the
        // second podcast; the server's queue is then expected to lose 102.
        rule.onAllNodesWithText("Usuń z listy")[1].performClick()
        waitFor { Backend.queueOf(email) == listOf("101") }
        waitFor { !shown("Rozmowy: o pisaniu") }
        // The other row, podcast 101, stays on screen.
        assertTrue(shown("Poranek: goście z Gdańska"))
    }

    /**
     * The details screen's in-my-list button (J4.PodcastComponents.ActionButton as N7.DetailsScreenContent calls it,
     * drawn in the started program; no podcast row opens the details screen here yet): off for a podcast the
     * server's list holds, on for another, and a tap adds that one to the server's list; a refused add turns it on again.
     */
    @Test
    fun inMyListButtonReflectsTheServerAndAdds() {
        rule.mainClock.advanceTimeBy(3_000)
        val app = ApplicationProvider.getApplicationContext<App>()
        // Reads the account straight from a repository's account flow, collected to its end; the
        // last event must be a success, or the cast throws.
        val account = (runBlocking { AppComponent.createRepository(app.component).account().toList() }.last() as SuccessEvent).data as Account
        val podcast = mutableStateOf(Podcast("101"))
        rule.runOnUiThread {
            // The podcast comes from a state, so setting a new one recomposes the button; the
            // composer and the trailing 0 are passed explicitly.
            rule.activity.setContent { Box(Modifier.testTag("details")) { J4.PodcastComponents.ActionButton(rule.activity.playerVM, podcast.value, Color.White.value.toLong(), account, currentComposer, 0) } }
        }
        // The only clickable node under the box tagged details.
        val button = rule.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("details")))
        // Polled with runCatching because the enabled state follows the server's list only once it
        // loads; 101 is in it, so the button ends disabled.
        waitFor { runCatching { button.assertIsNotEnabled() }.isSuccess }
        podcast.value = Podcast("103")
        waitFor { runCatching { button.assertIsEnabled() }.isSuccess }
        button.performClick()
        // The tap appends 103 at the end of the server's queue, after which the button is off.
        waitFor { Backend.queueOf(email) == listOf("101", "102", "103") }
        button.assertIsNotEnabled()
        // a podcast the server lacks: its add is refused, and the button (off once tapped) is on again
        podcast.value = Podcast("999")
        waitFor { runCatching { button.assertIsEnabled() }.isSuccess }
        fun adds() = Backend.requests().count { it.startsWith("POST ") && it.endsWith("/api/playlists/queue") }
        val before = adds()
        button.performClick()
        waitFor { adds() == before + 1 }
        waitFor { runCatching { button.assertIsEnabled() }.isSuccess }
        // The refused 999 leaves the server's queue unchanged.
        assertEquals(listOf("101", "102", "103"), Backend.queueOf(email))
    }
}
