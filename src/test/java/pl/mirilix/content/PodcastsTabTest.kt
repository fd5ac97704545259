/*
 * Checks the podcasts tab through the whole app: a tapped podcast opens its details, and the
 * authors page is narrowed by its search field. waitForText polls by substring, moving the compose
 * clock 100 ms and sleeping 50 ms on each pass until the text shows or 15 s pass, failing with
 * every text on screen from texts. texts walks the unmerged semantics tree level by level and
 * collects each node's text.
 */
package pl.mirilix.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** The podcasts tab from the program's start: the podcasts page lists the server's podcasts, the authors page is searched. */
@RunWith(RobolectricTestRunner::class)
class PodcastsTabTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    /**
     * Breadth first: each level is the children of the previous one, and the walk ends at the
     * first empty level.
     */
    private fun texts(): List<String> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
    }

    private fun waitForText(text: String) {
        val end = System.currentTimeMillis() + 15_000
        while (rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            // The message lists everything on screen, so a failure shows what showed instead.
            assertTrue("no \"$text\" on screen: ${texts()}", System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    @Test
    fun aTappedPodcastOpensItsDetails() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        // today's podcasts come out during the day above it: the list is scrolled to it
        waitForText("Nowe brzmienia #41")
        // Several scrollable lists can hold the episode; the last one found is scrolled.
        val lists = rule.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Nowe brzmienia #41")))
        lists[lists.fetchSemanticsNodes().size - 1].performScrollToNode(hasText("Stare płyty: Blue Note"))
        rule.onNodeWithText("Stare płyty: Blue Note").performClick()
        // Two days back, formatted in the default locale, as the details line is expected to show
        // it.
        val date = SimpleDateFormat("dd MMMM yyyy").format(Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time)
        waitForText("STARE PŁYTY: BLUE NOTE")
        // The date followed by a separator and a count that starts with 0.
        waitForText("$date · 0 ")
        waitForText("Archiwum wytwórni. ")
        waitForText("Marta Sowa - Przypływ")
        // logged out, the access prompt under the songs asks for the login dialog
        rule.onNode(hasText("dostępna po zalogowaniu", substring = true) and hasClickAction()).performScrollTo().performClick()
        waitForText("POTRZEBNE KONTO")
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aQueryOfThreeCharactersNarrowsTheAuthors() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        rule.onNode(hasText("Autorzy") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        waitForText("Piotr Wiśniewski")
        val search = rule.onNode(hasSetTextAction())
        search.performTextReplacement("no")
        waitForText("Piotr Wiśniewski") // under three characters the whole list stays
        search.performTextReplacement("nowak")
        waitForText("Anna Nowak")
        // The failure message carries all texts on screen.
        assertTrue(texts().toString(), !shown("Piotr Wiśniewski"))
        search.performTextReplacement("xyz")
        // The empty result message for a query that matches nothing.
        waitForText("Brak wyników dla „xyz”")
    }
}
