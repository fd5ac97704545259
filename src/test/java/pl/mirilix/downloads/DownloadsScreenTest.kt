package pl.mirilix.downloads

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import loaders.getImageLoader
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.goOnline
import pl.mirilix.idleUntil
import pl.mirilix.logInWithList
import pl.mirilix.texts
import pl.mirilix.waitForText

/**
 * Downloads from the program's start, as a patron whose list holds three podcasts (the middle one, 109, for
 * privileged accounts only: its media lookup is refused), with downloads on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsScreenTest {
    init {
        Backend.start()
        logInWithList("patron@station.example", "101", "109", "102").setOfflineModeEnabled(true)
        goOnline(ApplicationProvider.getApplicationContext())
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @After
    fun tearDown() = Backend.stop()

    private fun menu(item: String) {
        rule.onNodeWithText("MENU").performClick()
        rule.waitForText(item)
        rule.onNode(hasText(item) and hasClickAction()).performClick()
    }

    private fun pauseShown() = rule.onAllNodesWithContentDescription("Wstrzymaj", useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun downloadAllListsEachWithItsProgressAndASwipeRemovesOne() {
        rule.mainClock.advanceTimeBy(3_000)
        val manager = getImageLoader(rule.activity)
        manager.pauseDownloads() // queued until resumed, so their progress shows
        menu("Moja lista")
        rule.waitForText("Rozmowy: o pisaniu")
        // a patron's row not yet downloaded offers its download under the swipe
        assertTrue(rule.texts().toString(), "Pobierz" in rule.texts())
        rule.onNodeWithContentDescription("Pobierz wszystkie").performClick()
        // the refused lookup moves on to the next podcast (FetchedPodcastsViewModel's PodcastBatchAction)
        idleUntil { manager.currentDownloads.size == 2 }
        assertTrue(Backend.requests().any { it.contains("/api/content/podcast/109/url") })
        assertTrue(manager.currentDownloads.none { it.request.id == "109" })
        menu("Pobrane podcasty")
        rule.waitForText("Poranek: goście z Gdańska")
        rule.waitForText("Rozmowy: o pisaniu")
        assertTrue(rule.texts().toString(), pauseShown() == 2)
        // the downloads are read again each second: once finished, their percentage is full and the pause buttons go
        manager.resumeDownloads()
        idleUntil { manager.currentDownloads.isEmpty() }
        idleUntil { pauseShown() == 0 && rule.texts().count { it == "100" } == 2 }
        assertTrue(listOf("101", "102").all { id -> Backend.requests().any { it.startsWith("GET /media.radio.example/podcasts/$id/") } })

        rule.onNodeWithText("Rozmowy: o pisaniu").performTouchInput { swipeLeft() }
        rule.mainClock.advanceTimeBy(1_000)
        // the remove action of the swiped row: not the one beside the row still in place
        val kept = rule.onNodeWithText("Poranek: goście z Gdańska", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val actions = rule.onAllNodesWithText("Usuń z listy", useUnmergedTree = true)
        actions[actions.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.bottom <= kept.top || it.boundsInRoot.top >= kept.bottom }].performClick()
        rule.waitForText("Usunąć „Rozmowy: o pisaniu”?")
        rule.onNodeWithText("OK").performClick()
        idleUntil { manager.downloadIndex.getDownload("102") == null }
        rule.waitForText("Poranek: goście z Gdańska")
        assertTrue(rule.texts().none { it == "Rozmowy: o pisaniu" })
    }
}
