package pl.mirilix.mylist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.events.SuccessEvent
import app.model.Token
import app.settings.SettingsStore
import backend.Backend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.mirilix.App
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** My list on screen from the program's start, logged in as a listener whose list holds two podcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MyListScreenTest {
    private val email = "listener@station.example"

    init {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val repository = AppComponent.createRepository(app.component)
        val token = (runBlocking { repository.login(mapOf("email" to email, "password" to "secret1")).toList() }.last() as SuccessEvent).data as Token
        val settings = app.component.settingsManagerProvider.get() as SettingsStore
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token.accessToken!!)
        settings.setRefreshToken(token.refreshToken!!)
        for (id in listOf("101", "102")) runBlocking { repository.addItemToPlaylist(id).toList() }
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!what()) {
            assertTrue("timed out: " + texts() + Backend.requests().takeLast(8), System.currentTimeMillis() < end)
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
    }

    private fun texts(): List<String> = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun swipingARowAndTappingRemoveTakesItOffTheServersList() {
        assertEquals(listOf("101", "102"), Backend.queueOf(email))
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("MENU").performClick()
        waitFor { shown("Moja lista") }
        rule.onNodeWithText("Moja lista").performClick()
        waitFor { shown("Rozmowy: o pisaniu") }
        rule.onNodeWithText("Rozmowy: o pisaniu").performTouchInput { swipeLeft() }
        rule.mainClock.advanceTimeBy(1_000)
        rule.onAllNodesWithText("Usuń z listy")[1].performClick()
        waitFor { Backend.queueOf(email) == listOf("101") }
        waitFor { !shown("Rozmowy: o pisaniu") }
        assertTrue(shown("Poranek: goście z Gdańska"))
    }
}
