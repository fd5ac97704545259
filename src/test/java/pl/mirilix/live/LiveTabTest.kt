package pl.mirilix.live

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import app.model.Podcast
import app.model.Schedule
import app.playback2.PersistentMediaCache
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.mirilix.bindMusicService
import pl.mirilix.goOnline
import pl.mirilix.composable.Activity
import uistate.UiState

/** The live tab, the home view's sections and the schedule tab from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @After
    fun stop() = backend.Backend.stop()

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 15_000
        while (rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            assertTrue("no \"$text\" on screen", System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    @Test
    fun liveTabShowsTheProgramOnAirAndTheNextWithMovingProgressAndTheAnonymousHomeSections() {
        rule.mainClock.advanceTimeBy(3_000)
        waitForText("Teraz")
        val model = rule.activity.playerVM
        val end = System.currentTimeMillis() + 15_000
        while ((model.currentScheduleState.value as UiState).data == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val (now, next) = (model.currentScheduleState.value as UiState).data as Pair<*, *>
        now as Schedule
        next as Schedule
        val time = System.currentTimeMillis()
        assertTrue(now.start_at!! <= time && time < now.end_at!!)
        assertEquals(now.end_at, next.start_at)
        waitForText(now.program!!.name!!)
        waitForText(next.program!!.name!!)
        val progress = model.progressLabelState.value
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1_100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(progress, model.progressLabelState.value)
        assertTrue(model.progressLabelState.value.first.endsWith("/ 04:00:00") || model.progressLabelState.value.second > 0f)
    }

    @Test
    fun aSlotThatHasEndedShowsItsLength() {
        val model = rule.activity.playerVM
        var label: Pair<String, Float>? = null
        rule.runOnUiThread {
            val now = System.currentTimeMillis()
            model.currentScheduleState.value = UiState(Pair(Schedule(start_at = now - 7_200_000, end_at = now - 3_600_000), null))
            model.refreshCountdown(false)
            label = model.progressLabelState.value
        }
        assertEquals(Pair("01:00:00", 1.0f), label)
    }

    @Test
    fun scheduleTabListsTodaysProgramsSwitchesDayAndOpensAnEntry() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("RAMÓWKA").performClick()
        waitForText("Nocna zmiana")
        waitForText("06:00")
        val dayLabel = SemanticsMatcher("day tab") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("^\\S+\\. \\d\\d\\.\\d\\d$").matches(it.text) }
        }
        val days = rule.onAllNodes(dayLabel, useUnmergedTree = true).fetchSemanticsNodes()
        assertEquals(7, days.size)
        val second = days[1].config[SemanticsProperties.Text].first().text
        rule.onNodeWithText(second, useUnmergedTree = true).performClick()
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        rule.onNodeWithText(second).assertIsSelected()
        waitForText("Nocna zmiana")
        // an entry opens its program's page
        rule.onNodeWithText("Poranek").performClick()
        waitForText("O audycji")
    }

    /**
     * The home view under the live card: an anonymous listener's my list is empty and prompts to log in;
     * logged in there as a patron, it holds five of the six podcasts on the server's list, continue
     * listening holds the podcast heard halfway (its rows: mylist.ui.SectionItemsContent), the program cards show; continue plays, a card opens.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun homeViewSectionsOfAnAnonymousListenerThenOfAPatronAndTheirTaps() {
        val home = openHomeView()
        assertTrue(!shown("Dla patronów"))
        rule.onNode(hasText("Zarejestruj się") and button and !hasAnyAncestor(drawer)).assertExists()
        backend.Backend.queue("patron@station.example", "101", "102", "103", "107", "108", "112")
        logIn("patron@station.example")
        waitForText("Dla patronów")
        // the section's rows load after it shows and push the sections under it down: wait for them before scrolling
        waitForText("Rozmowy: archiwum")
        home.performScrollToNode(hasText("Kontynuuj słuchanie"))
        waitForText("Poranek: goście z Gdańska")
        // the page's row of the list's first five: its fifth is the last
        fun myList(podcast: String) = rule.onNode(hasAnyDescendant(hasText(podcast)) and
            SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and !SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft))
        // the rows fill in as their podcasts load: scroll to the fifth until it shows
        val loaded = System.currentTimeMillis() + 30_000
        while (!shown("Nowe brzmienia #40")) {
            assertTrue("no fifth row", System.currentTimeMillis() < loaded)
            runCatching { myList("Poranek: goście z Gdańska").performScrollToIndex(4) }
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
        assertThrows(IllegalArgumentException::class.java) { myList("Nowe brzmienia #40").performScrollToIndex(5) }
        assertTrue("HOMESCREEN_QUEUE_LOGIN" in FirebaseAnalytics.getInstance(rule.activity).events.map { it.name })

        PersistentMediaCache(rule.activity).putEntry(90_000, 600_000, "111")
        rule.onNode(hasText("Kontynuuj słuchanie") and !button).performClick()
        waitForText("Popołudnie: teatr")
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        home.performScrollToNode(hasText("Kontynuuj słuchanie") and button)
        rule.onNode(hasText("Kontynuuj słuchanie") and button).performClick()
        val model = rule.activity.playerVM
        assertEquals("111", (model.currentTrackState.value?.service as Podcast?)?.id)
        assertTrue("HOMESCREEN_RESUME_PODCAST" in FirebaseAnalytics.getInstance(rule.activity).events.map { it.name })

        // the program cards load once their section shows; a card opens its program's page
        home.performScrollToNode(hasText("Audycje"))
        waitForText("Muzyka, rozmowy i serwisy na dobry początek dnia.")
        home.performScrollToNode(hasText("Muzyka, rozmowy i serwisy na dobry początek dnia."))
        rule.onNodeWithText("Muzyka, rozmowy i serwisy na dobry początek dnia.").performClick()
        val end = System.currentTimeMillis() + 15_000
        while (!shown("O audycji")) {
            assertTrue("no program page", System.currentTimeMillis() < end)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    /** Logged in as a listener, the home view's content segment shows its cards; a card's tap opens its link. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun homeViewContentCardsOfAListenerOpenTheirLinks() {
        val home = openHomeView()
        logIn("listener@station.example")
        // the listener's view loads after the log-in and its sections grow as their items load: scroll until its
        // third, the content segment, stands at the list's top, where the loads above no longer move it
        fun offset() = rule.onAllNodesWithText("Polecamy").fetchSemanticsNodes().firstOrNull()?.let {
            it.boundsInRoot.top - home.fetchSemanticsNode().boundsInRoot.top
        }
        val loaded = System.currentTimeMillis() + 30_000
        while (offset()?.let { it in 0f..60f } != true) {
            assertTrue("no content segment at the top", System.currentTimeMillis() < loaded)
            runCatching { home.performScrollToIndex(2) }
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
        rule.onNodeWithText("Festiwal na plaży").assertIsDisplayed()
        rule.onNodeWithText("Koncert w studiu").assertExists()
        rule.onNodeWithText("Nowa ramówka jesieni").performClick()
        val end = System.currentTimeMillis() + 15_000
        var opened = shadowOf(rule.activity).nextStartedActivity
        while (opened == null) {
            assertTrue("no link opened", System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
            opened = shadowOf(rule.activity).nextStartedActivity
        }
        // a station link opens in the browser through the account's redirect with a nonce (logged in)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!, opened.dataString!!.startsWith(
            "https://account.example/redirect?url=https%3A%2F%2Fstation.example%2Fartykuly%2Framowka-jesien&nonce_token="))
    }

    private val drawer = SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)
    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /** Online, the live tab's home view (its scrollable list) once a logged-out listener's empty list shows. */
    private fun openHomeView(): SemanticsNodeInteraction {
        goOnline(rule.activity)
        val home = rule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and !hasAnyAncestor(drawer))
        rule.mainClock.advanceTimeBy(3_000)
        waitForText("Twoja lista jest pusta")
        return home
    }

    /** Logs in through the home view's prompt. */
    private fun logIn(email: String) {
        rule.onNode(hasText("Zaloguj się") and button and !hasAnyAncestor(drawer)).performClick()
        rule.waitForIdle()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(email)
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("secret1")
        rule.onNode(hasText("Zaloguj się") and button).performClick()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}
