package pl.mirilix.dialogs

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** The login prompt (app.ui2.ContentCall kind 0, ThreeButtonDialog) from the program's start, logged out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginPromptTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    private fun texts(): List<String> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what()) {
            assertTrue("timed out: " + texts(), System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    @Test
    fun addingAPodcastToMyListOffersLogInAndRegister() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        waitFor { shown("Nowe brzmienia #41") }
        val lists = rule.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Nowe brzmienia #41")))
        lists[lists.fetchSemanticsNodes().size - 1].performScrollToNode(hasText("Stare płyty: Blue Note"))
        rule.onNodeWithText("Stare płyty: Blue Note").performClick()
        waitFor { shown("STARE PŁYTY: BLUE NOTE") }
        // the details screen's in-my-list button
        rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        waitFor { shown("POTRZEBNE KONTO") }
        assertTrue(shown("Zarejestruj się"))
        rule.onNode(hasText("Zaloguj się") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // the login form: e-mail and password
        waitFor { !shown("POTRZEBNE KONTO") && rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
    }
}
