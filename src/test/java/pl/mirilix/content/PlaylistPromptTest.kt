package pl.mirilix.content

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.ContentType
import app.model.Featured
import app.model.Schedule
import app.model.Song
import app.radio.ui.MainScreenLambda
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/**
 * A day's playlist shown in part (MainScreenLambda's list) closes with a prompt (ComposedModifierFactory
 * branches 6 and 7): log in or register while logged out, become a patron without patronage.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistPromptTest {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    private val taps = ArrayList<String>()
    private val links = object : UriHandler {
        override fun openUri(uri: String) { taps.add(uri) }
    }

    private fun showPlaylist(access: ContentType?) {
        val day = listOf(Schedule(name = "Nowe brzmienia", playlist = listOf(Song("Marta Sowa", "Przypływ"))))
        val content = MainScreenLambda(access, day, Featured(), { taps.add("login") }, { taps.add("register") }, rule.activity, links)
        rule.runOnUiThread { rule.activity.setContent { LazyColumn { content.invoke(this) } } }
        rule.onNodeWithText("Marta Sowa - Przypływ").assertExists()
    }

    @Test
    fun aLoggedOutListenerIsAskedToLogInOrRegister() {
        showPlaylist(null)
        rule.onNodeWithText("Ta treść jest dostępna po zalogowaniu.", substring = true).assertExists()
        rule.onNodeWithText("Zaloguj się").performClick()
        rule.onNodeWithText("Załóż konto").performClick()
        assertEquals(listOf("login", "register"), taps)
    }

    @Test
    fun aListenerWithoutPatronageIsAskedToBecomeAPatron() {
        showPlaylist(ContentType.NO_PATRON)
        rule.onNodeWithText("Ta treść jest dostępna dla patronów.", substring = true).assertExists()
        rule.onNodeWithText("Zostań patronem").performClick()
        assertEquals(listOf("https://patron.example/zostan-patronem-appka-v2"), taps)
    }
}
