/*
 * Launches the Activity and moves the test clock three seconds ahead so the tabs are on screen. It
 * then checks the tab row: NA ŻYWO starts selected, and tapping RAMÓWKA then WIADOMOŚCI selects
 * each in turn and leaves RAMÓWKA unselected.
 */
package pl.mirilix

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.composable.Activity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Runs before the rule launches the Activity.
     */
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun startsThroughTheSplashIntoTheTabs() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("NA ŻYWO").assertIsSelected()
        rule.onNodeWithText("RAMÓWKA").performClick().assertIsSelected()
        rule.onNodeWithText("WIADOMOŚCI").performClick().assertIsSelected()
        rule.onNodeWithText("RAMÓWKA").assertIsNotSelected()
    }
}
