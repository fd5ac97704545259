/*
 * Checks the favourites page through the whole app: before the activity starts, the test logs in
 * through the app's own repository, stores the tokens in the app's settings and posts likes for
 * three programs. The test then opens the drawer menu, picks the favourites entry inside it, waits
 * for the three programs, narrows them by typing into the search field and opens one program's
 * page. idleUntil and scrollTo come from shared test helpers.
 */
package pl.mirilix.content

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.events.SuccessEvent
import app.model.Token
import app.settings.SettingsStore
import backend.Backend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.App
import pl.mirilix.bindMusicService
import pl.mirilix.idleUntil
import pl.mirilix.scrollTo
import pl.mirilix.composable.Activity

/** The favourites page from the program's start, logged in as a patron who likes three programs. */
@RunWith(RobolectricTestRunner::class)
class FavouritesPageTest {
    /**
     * Runs at construction, ahead of the rule's initializer, so the session and likes exist before
     * the activity starts.
     */
    init {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val repository = AppComponent.createRepository(app.component)
        val token = (runBlocking { repository.login(mapOf("email" to "patron@station.example", "password" to "secret1")).toList() }.last() as SuccessEvent).data as Token
        // The settings instance the app itself uses, so the activity starts logged in.
        val settings = app.component.settingsManagerProvider.get() as SettingsStore
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token.accessToken!!)
        settings.setRefreshToken(token.refreshToken!!)
        // Likes programs 10, 12 and 14, which the page below shows by name.
        for (id in listOf("10", "12", "14")) runBlocking { repository.postLike(id, "Program").toList() }
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @After
    fun tearDown() = Backend.stop()

    /**
     * Searches the unmerged tree, so texts inside merged rows are found too.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theLikedProgramsAreListedNarrowedBySearchAndOpenTheirPage() {
        // Moves the test clock 3 s forward before the first tap.
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("MENU").performClick()
        idleUntil { shown("Ulubione") }
        // The entry inside the drawer, a node under a PaneTitle, not another node with the same
        // text.
        rule.onNode(hasText("Ulubione") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))).performClick()
        idleUntil { shown("Poranek") && shown("Nowe brzmienia") && shown("Stare płyty") }
        val search = rule.onNode(hasSetTextAction())
        search.performTextReplacement("St")
        rule.mainClock.advanceTimeBy(500)
        // Two characters leave the list whole: both programs still show after 500 ms.
        assertTrue(shown("Poranek") && shown("Stare płyty"))
        search.performTextReplacement("Sta")
        // A third character narrows it, so the programs not matching the query go.
        idleUntil { !shown("Poranek") && !shown("Nowe brzmienia") }
        rule.onNodeWithText("Stare płyty").performClick()
        // Scrolls the opened page from its title to one of its podcasts.
        rule.scrollTo("Stare płyty", "Stare płyty: Blue Note")
        rule.onNodeWithContentDescription("Wróć").assertExists()
    }
}
