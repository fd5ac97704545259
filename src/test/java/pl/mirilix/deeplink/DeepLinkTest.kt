/*
 * Opens the app from view links and checks which screen each one reaches. open starts the activity
 * through ActivityScenario with an ACTION_VIEW intent, moves the compose clock 3 s and runs a
 * check while the scenario is open, closing it afterwards. Checks read the semantics tree through
 * texts and waitFor, and webViewUrl finds the last url handed to the activity's first web view.
 */
package pl.mirilix.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity
import pl.mirilix.scrollTo

/**
 * An empty compose rule, because ActivityScenario rather than the rule launches each activity.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private fun texts() = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.toList()
    }

    private fun open(link: String, check: (ActivityScenario<Activity>) -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(ApplicationProvider.getApplicationContext(), Activity::class.java)
        // use closes the scenario after the check, so each link starts a fresh activity.
        ActivityScenario.launch<Activity>(intent).use {
            rule.mainClock.advanceTimeBy(3_000)
            check(it)
        }
    }

    /** The url the activity's web view was last told to load, if it shows one. */
    private fun webViewUrl(scenario: ActivityScenario<Activity>): String? {
        var url: String? = null
        // Runs on the activity's thread; the view tree is walked breadth first from the decor
        // view.
        scenario.onActivity { activity ->
            val views = generateSequence(listOf<View>(activity.window.decorView)) { level ->
                level.flatMap { (it as? ViewGroup)?.children.orEmpty() }.takeIf { it.isNotEmpty() }
            }.flatten()
            // The first web view found, if any; Robolectric's shadow keeps the url it was last
            // told to load.
            url = views.filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
        }
        return url
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun linksOpenTheirScreens() {
        // a program link: the program's page with its podcasts
        open("https://link.station.example/pl/audycje/poranek") {
            waitFor("O audycji")
            // The page's first text is the program's name.
            assertEquals("Poranek", texts().first())
            rule.scrollTo("Poranek", "Poranek: przegląd prasy")
        }
        // the messages link: the messages tab with the server's inbox
        open("https://link.station.example/wiadomosci") {
            waitFor("Zmiana ramówki")
            // The messages tab is the selected one.
            rule.onNodeWithText("WIADOMOŚCI").assertIsSelected()
        }
        // the your-357 link: the web view with the station's web app
        open("https://link.station.example/twoje-357") { scenario ->
            rule.waitUntil(10_000) { webViewUrl(scenario) == "https://bo.station.example/apps/webview/" }
        }
    }

    @Test
    fun theWebViewsBackIconLeavesIt() {
        // A link carrying a url parameter opens the web view with a back icon.
        open("https://link.station.example/web?url=https://station.example/wv/") {
            rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Wróć").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Wróć").performClick()
            rule.waitForIdle()
            // After the tap the back icon is gone, so the web view was left.
            rule.onNodeWithContentDescription("Wróć").assertDoesNotExist()
        }
    }
}
