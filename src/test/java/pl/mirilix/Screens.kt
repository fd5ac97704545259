package pl.mirilix

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue

/** Every text on screen. */
fun ComposeTestRule.texts(): List<String> = onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
    generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
        .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
}

/** Lets the clock run until text is on screen, for at most fifteen seconds. */
fun ComposeTestRule.waitForText(text: String) {
    val end = System.currentTimeMillis() + 15_000
    while (onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        assertTrue("no \"$text\" on screen: ${texts()}", System.currentTimeMillis() < end)
        Thread.sleep(50)
        mainClock.advanceTimeBy(100)
    }
}

/** Scrolls the innermost list that shows a text with shown in it to the row with text, once the row is loaded (fifteen seconds at most). */
fun ComposeTestRule.scrollTo(shown: String, text: String) = scrollTo(hasText(shown, substring = true), text)

/** The same for the innermost list that shows a node matching shown (it must match a node at each of the list's items). */
fun ComposeTestRule.scrollTo(shown: SemanticsMatcher, text: String) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        val lists = onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(shown))
        try {
            lists[lists.fetchSemanticsNodes().size - 1].performScrollToNode(hasText(text))
            return
        } catch (e: AssertionError) {
            if (System.currentTimeMillis() > end) throw e
        }
        Thread.sleep(50)
        mainClock.advanceTimeBy(100)
    }
}
