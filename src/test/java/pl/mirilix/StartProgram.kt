package pl.mirilix

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.mirilix.composable.Activity
import uistate.UiState
import java.io.File

/**
 * The program's start under Robolectric (the README's start command runs this class alone):
 * starts the backend stand-in, launches the Activity, waits for the live tab's schedule, prints the texts on screen and saves a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartProgram {
    init {
        backend.Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @Test
    fun start() {
        rule.mainClock.advanceTimeBy(3_000)
        // the live tab's programs come with the schedule: wait for it (at most twenty seconds)
        val end = System.currentTimeMillis() + 20_000
        while ((rule.activity.playerVM.currentScheduleState.value as UiState).data == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            rule.mainClock.advanceTimeBy(100)
        }
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        val texts = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode().let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
                .toList()
        }
        println("On screen: " + texts.joinToString(" | "))
        val file = File("target/screenshot.png")
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
