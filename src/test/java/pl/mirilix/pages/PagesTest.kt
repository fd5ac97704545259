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

/** A program's and an author's page from the program's start: the header and podcasts, the next page at the list's end. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    /** Opens the row named name on the podcasts screen's tab. */
    private fun open(tab: String, name: String) {
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("PODCASTY").performClick()
        rule.onNode(hasText(tab) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        rule.waitForText(name)
        rule.onNodeWithText(name).performClick()
    }

    @Test
    fun aProgramsPageListsItsPodcastsAndLoadsMoreAtTheEnd() {
        open("Audycje", "Poranek")
        rule.waitForText("O audycji")
        rule.waitForText("Muzyka, rozmowy i serwisy na dobry początek dnia.")
        rule.waitForText("Ewa Lis")
        rule.scrollTo("Poranek", "Poranek: goście z Gdańska")
        rule.scrollTo("Poranek", "Poranek: pogoda na ferie")
        rule.waitForText("Poranek: pierwszy dzień wiosny")
    }

    @Test
    fun anAuthorsPageShowsTheDescriptionAndPodcastsAndLoadsMoreAtTheEnd() {
        open("Autorzy", "Anna Nowak")
        rule.waitForText("O autorze")
        rule.waitForText("Prowadzi poranki od dziesięciu lat.")
        rule.waitForText("anna@station.example")
        // the page's list: its header (taller than the screen) or a podcast's row shows at each item
        val page = hasText("O autorze") or hasText("Poranek: ", substring = true)
        rule.scrollTo(page, "Poranek: pogoda na ferie")
        rule.scrollTo(page, "Poranek: pierwszy dzień wiosny")
    }
}
