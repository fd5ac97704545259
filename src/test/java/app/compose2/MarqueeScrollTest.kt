package app.compose2

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.ui.util.MarqueeText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** The now-playing title's sideways scroll (MarqueeText through ToggleAfterDelayLambda) in the started program's window. */
@RunWith(RobolectricTestRunner::class)
class MarqueeScrollTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun aTitleTooLongScrollsToItsEndThenJumpsBackAndGoesAgain() {
        val title = "Nocna zmiana - Orkiestra Portowa - Mazurek na cztery pory roku"
        // the passes never end: the clock moves only when told
        rule.mainClock.autoAdvance = false
        rule.runOnUiThread { rule.activity.setContent { Box(Modifier.width(10.dp)) { MarqueeText(title) } } }
        rule.waitForIdle()
        rule.mainClock.advanceTimeByFrame()
        fun offset() = rule.onNodeWithText(title).fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange]
        val end = offset().maxValue()
        assertTrue(end > 0f)
        // 200 ms of delay, then 3 s to the end
        rule.mainClock.advanceTimeBy(1_700)
        assertTrue(offset().value() in 0.1f..end - 0.1f)
        rule.mainClock.advanceTimeBy(1_600)
        assertEquals(0f, offset().value())
        // the flip starts the next pass
        rule.mainClock.advanceTimeBy(1_700)
        assertTrue(offset().value() > 0f)
    }
}
