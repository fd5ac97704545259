/*
 * Opens the about screen through the drawer and checks its version text. It also checks that a
 * page link fires a view intent instead of navigating, and that the downloads link replaces the
 * screen.
 */
package pl.mirilix.about

import android.content.Intent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.App
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun showsVersionAndLinks() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("MENU").performClick()
        // the drawer's menu list, scrolled to its about entry
        val about = hasText("O aplikacji")
        // The about entry may not be composed until the list scrolls, so the list is found by
        // either of its entries, Ulubione or O aplikacji, and then scrolled until the about entry
        // exists.
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Ulubione") or about)).performScrollToNode(about)
        rule.onNodeWithText("O aplikacji").performClick()
        // no versionName in the manifest: the screen shows its own fallback
        rule.onNodeWithText("Wersja 2.0").assertExists()
        // a page link opens the station's page
        rule.onNodeWithText("Regulamin").performClick()
        // Robolectric records started activities on the application's shadow instead of opening
        // them; this takes the first one recorded.
        val page = shadowOf(ApplicationProvider.getApplicationContext<App>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.station.example/regulamin", page.dataString)
        // the downloads link opens the downloaded podcasts
        rule.onNodeWithText("Pobrane podcasty").performClick()
        // Regulamin being gone shows that the about screen was left.
        rule.onNodeWithText("Regulamin").assertDoesNotExist()
        rule.onNodeWithText("Pobrane podcasty").assertExists()
    }
}
