/*
 * Composes a Text whose modifier comes from ComposedModifierLambda above a five-page
 * HorizontalPager that shares one PagerState with it. The test taps the text and checks that the
 * pager then sits on page 2, with that page composed. The composition is set inside runOnUiThread,
 * and pager is read only after the tap and an idle wait, once the composition has assigned it.
 */
package app.ui.pager

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.composable.Activity

/** A pager header made clickable by ComposedModifierLambda: its tap moves the pager to its page. */
@RunWith(RobolectricTestRunner::class)
class PagerHeaderTest {
    /**
     * Runs at construction, before the rule launches the Activity, so the backend and the music
     * service are in place when the app starts.
     */
    init {
        backend.Backend.start()
        pl.mirilix.bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun headerTapShowsItsPage() {
        lateinit var pager: PagerState
        rule.runOnUiThread {
            rule.activity.setContent {
                pager = rememberPagerState { 5 }
                val scope = rememberCoroutineScope()
                Column {
                    @Suppress("UNCHECKED_CAST")
                    val header = ComposedModifierLambda(scope, pager, 2, 0) as @Composable Modifier.() -> Modifier
                    Text("Audycje", Modifier.composed(factory = header))
                    HorizontalPager(pager) { Text("strona $it") }
                }
            }
        }
        rule.onNodeWithText("Audycje").performClick()
        rule.waitForIdle()
        assertEquals(2, pager.currentPage)
        rule.onNodeWithText("strona 2").assertExists()
    }
}
