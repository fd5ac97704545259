/*
 * Builds thirty authors into a list through P1.H_2.f and E0.i_2.z, which share one LazyListState.
 * It then checks that a row tap hands its Author to the callback and that reaching the last row
 * calls the load callback once.
 */
package pl.mirilix.content

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Author
import authors.LazyListBuilderLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.composable.Activity

/** The authors list as ContentLambda draws it: author rows (authors.LazyListBuilderLambda variant 1) and the load at its end (E0.i_2.z). */
@RunWith(RobolectricTestRunner::class)
class AuthorsListEndTest {
    init {
        backend.Backend.start()
        pl.mirilix.bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun rowsOpenTheirAuthorAndTheEndOfTheListLoadsMore() {
        val authors = (1..30).map { Author(name = "Autor $it", id = "$it") }
        val state = LazyListState()
        var loads = 0
        var opened: Any? = null
        // opened and loads are captured by these lambdas, which write them when a row is tapped or
        // a load fires.
        val list = { composer: Composer ->
            P1.H_2.f(null, state, null, false, null, null, null, false, LazyListBuilderLambda(authors, { opened = it }, 1), composer, 0, 253)
            E0.i_2.z(0, state, composer) { loads++ }
        }
        rule.runOnUiThread { rule.activity.setContent { list(currentComposer) } }
        rule.onNodeWithText("Autor 1").performClick()
        assertEquals(authors[0], opened)
        rule.waitForIdle()
        // Showing the first rows calls no load.
        assertEquals(0, loads)
        // Item 29 is the last of the thirty; scrollToItem suspends, hence runBlocking on the UI
        // thread.
        rule.runOnUiThread { runBlocking { state.scrollToItem(29) } }
        rule.waitForIdle()
        // One arrival at the end gives exactly one load.
        assertEquals(1, loads)
    }
}
