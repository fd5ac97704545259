package pl.mirilix.pages

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.animation.FunctionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.texts
import pl.mirilix.waitForText

/**
 * The playlist page from the program's start: the songs played today under the featured album (a screen view
 * logged), then the day before.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistPageTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    /**
     * Formats the local date daysAgo days before today as yyyy-MM-dd in the default zone, the form
     * in which the page's date is matched.
     */
    private fun day(daysAgo: Int) = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }.time)

    /**
     * True when some whole text reads like 07:15 - Artist - Song, since matches must cover the
     * entire string.
     */
    private fun songsShown() = rule.texts().any { Regex("\\d\\d:\\d\\d - .+ - .+").matches(it) }

    @Test
    fun showsTheSongsOfADayAndOfTheDayBefore() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        // The tab may sit off screen in the tab row, so it is scrolled into view before the tap.
        rule.onNode(hasText("Moja lista") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performScrollTo().performClick()
        rule.waitForText(day(0))
        rule.waitForText(" - ")
        assertTrue(rule.texts().toString(), songsShown())
        // the header over the day's shows: the album of the day (ComposeContentSlots kind 13)
        rule.waitForText("Marta Sowa - Przypływy")
        assertTrue(Firebase.analytics.events.any { it.name == "screen_view" && it.params.getString("screen_name") == "playlist" })
        rule.onNodeWithContentDescription("Dzień wcześniej").performClick()
        rule.waitForText(day(1))
        // the day's last show, shown first
        rule.waitForText("Nocna zmiana")
        assertTrue(rule.texts().toString(), songsShown())
        assertTrue(backend.Backend.requests().any { it.contains("/playlist/01") })
    }

    @Test
    fun aDayPickedBeforeAClockChangeIsThatManyDaysBack() {
        val zone = TimeZone.getDefault()
        try {
            // a zone on summer time now; the day picked is the last one before its clocks went forward
            TimeZone.setDefault(listOf("Europe/Warsaw", "Australia/Sydney").map(TimeZone::getTimeZone).first { it.inDaylightTime(Date()) })
            val day = Calendar.getInstance()
            var daysAgo = 0
            // Steps back a day while the date is still on summer time, stopping on the last day
            // before the clocks changed, and counts the steps.
            while (TimeZone.getDefault().inDaylightTime(day.time)) { day.add(Calendar.DATE, -1); daysAgo++ }
            var picked: Any? = null
            // The callback gets the year, the zero-based Calendar month and the day; the assertion
            // expects exactly the counted days, although the span crosses a day that is an hour
            // short.
            FunctionAdapter(12) { picked = it }.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            assertEquals(daysAgo, picked)
        } finally {
            // Restores the zone even when the test fails, since the default zone is shared by
            // every later test in the process.
            TimeZone.setDefault(zone)
        }
    }
}
