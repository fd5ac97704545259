package pl.mirilix.pages

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.scrollTo
import pl.mirilix.waitForText

/** A program's page from the program's start: its header and podcasts, the next page at the list's end. */
@RunWith(RobolectricTestRunner::class)
class ProgramPageTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun listsItsPodcastsAndLoadsMoreAtTheEnd() {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        rule.onNode(hasText("Audycje") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        rule.waitForText("Poranek")
        rule.onNodeWithText("Poranek").performClick()
        rule.waitForText("O audycji")
        rule.waitForText("Muzyka, rozmowy i serwisy na dobry początek dnia.")
        rule.waitForText("Ewa Lis")
        rule.scrollTo("Poranek", "Poranek: goście z Gdańska")
        rule.scrollTo("Poranek", "Poranek: pogoda na ferie")
        rule.waitForText("Poranek: pierwszy dzień wiosny")
    }
}
