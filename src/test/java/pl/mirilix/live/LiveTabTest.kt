package pl.mirilix.live

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Schedule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import uistate.UiState

/** The live tab, the home sections and the schedule tab from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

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
        // the home view of an anonymous listener: its sections, not those of a signed-in one
        waitForText("Najnowsze")
        assertTrue(rule.onAllNodesWithText("Prowadzący", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun scheduleTabListsTodaysProgramsAndSwitchesDay() {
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
    }
}
