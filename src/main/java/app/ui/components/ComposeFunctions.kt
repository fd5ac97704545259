/*
 * Draws the home view's banner header, banner tab selector, podcast rows, countdown text and
 * elapsed-time indicator. Each public function opens a restart group on the passed composer under
 * its own fixed key, runs its body on that composer, then closes the group and, when a scope comes
 * back, registers a lambda holding the same arguments so that piece can be recomposed on its own.
 * textTimer and timedAnimation read the clock through rememberNow, which ticks once a second and
 * calls onDone at endTime.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Banner
import app.model.Podcast
import app.model.PodcastList
import app.player.ui.ActionRunnerLambda
import app.player.ui.HeaderListLambda
import app.player.ui.PlayStationLambda
import app.player.ui.StationListLambda
import app.player.ui.StringActionLambda
import app.player.ui.TextTimerLambda
import app.player.ui.TimedAnimationLambda
import app.ui.dialog2.playerProgress
import app.ui.dialog2.showOwnerCaption
import app.ui.dialog2.showPodcastCaption
import app.ui.theme.AppColors
import app.ui.util.parseColor
import kotlinx.coroutines.delay
import pl.mirilix.player.viewmodels.MainViewModel
import theme.AppFonts

/**
 * The home view's pieces in the compiled form their restart lambdas (app.player.ui's HeaderListLambda,
 * StationListLambda, TextTimerLambda, TimedAnimationLambda) call: composer and $changed last.
 */
object ComposeFunctions {
    /**
     * A banner's header: its label on the banner's colour and its buttons; a button's tap hands its link
     * to onSelect as a Link2 (StringActionLambda, which skips a button without a link).
     */
    @JvmStatic
    fun headerList(banner: Banner, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        // The key identifies this group among its siblings in the slot table, so it must stay
        // fixed and differ from the other functions' keys.
        val c = composer.startRestartGroup(-1071584930)
        val block: @Composable () -> Unit = {
            val background = parseColor(banner.backgroundColor, Color(AppColors.accent.toULong()))
            Column(Modifier.fillMaxWidth().padding(20.dp).background(background, RoundedCornerShape(4.dp)).padding(16.dp)) {
                Text(banner.label ?: "", color = parseColor(banner.labelColor, Color.White), fontFamily = AppFonts.family,
                    fontWeight = FontWeight.Bold, fontSize = 16.sp)
                // A null buttons list draws no buttons and null entries are skipped, so a banner
                // with only a label shows just the bold label text.
                banner.buttons?.filterNotNull()?.forEach { button ->
                    @Suppress("UNCHECKED_CAST")
                    Button(
                        StringActionLambda(button.link, onSelect as Function1<Any?, Any?>) as () -> Unit,
                        Modifier.padding(top = 12.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = parseColor(button.backgroundColor, Color.White))
                    ) {
                        Text(button.label ?: "", color = parseColor(button.labelColor, Color.Black), fontFamily = AppFonts.family)
                    }
                }
            }
        }
        // The cast lets the composable lambda be called with the group's composer directly; the
        // body gets 1 as its changed value, while the caller's changed goes only to the restart
        // lambda.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        // endRestartGroup gives null when the body read no observable state, and then nothing is
        // registered; otherwise the scope reruns the header with the same banner and onSelect. The
        // trailing 0 here and the 1 in bannerSelector are the only argument that differs between
        // the two restart lambdas.
        c.endRestartGroup()?.updateScope(HeaderListLambda(banner, onSelect, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A banner's selector: its buttons' labels as tabs (the library section's pages), or its label alone
     * when it has none; a tap on tab i hands i to onSelect.
     */
    @JvmStatic
    fun bannerSelector(banner: Banner, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(1609383114)
        // An empty buttons list gives no tabs, not the label, because the elvis applies only when
        // buttons is null; a null button stays in the list as a tab with empty text. Example:
        // buttons [A, null, C] give three tabs, and a tap on the middle one hands 1 to onSelect.
        val block: @Composable () -> Unit = {
            val headers = banner.buttons?.map { it?.label } ?: listOf(banner.label)
            val color = parseColor(banner.labelColor, Color.Unspecified)
            Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                headers.forEachIndexed { index, header ->
                    @Suppress("UNCHECKED_CAST")
                    Text(header ?: "", Modifier.clickable { (onSelect as (Int) -> Any?)(index) }, color = color,
                        fontFamily = AppFonts.family, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(HeaderListLambda(banner, onSelect, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * One of a podcasts section's rows: the podcast's captions, title and program in the banner's label
     * colour (color when given); a tap on the text hands the podcast and the section's list to onSelect,
     * on the cover to onAction (ActionRunnerLambda); when enabled, a play button first runs onPlayed, then
     * plays the podcast within the list (PlayStationLambda), and its progress shows under the row.
     */
    @JvmStatic
    @JvmName("stationList")
    fun stationList(
        viewModel: MainViewModel, podcast: Podcast, items: List<*>, onSelect: Function2<*, *, *>, banner: Banner,
        onAction: Function2<*, *, *>, color: Color?, onPlayed: Function0<*>?, enabled: Boolean, composer: Composer,
        changed: Int, changed1: Int
    ) {
        val c = composer.startRestartGroup(-1913411580)
        // Wraps items in a new PodcastList each time the body runs; items must hold only Podcast
        // values, since the cast is unchecked and a wrong element fails only when read. The same
        // list goes to the cover tap, the text tap and the play action.
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            val list = PodcastList(items as List<Podcast>, divideList = false)
            val textColor = color ?: parseColor(banner.labelColor, Color.Unspecified)
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The cover and the text block use the same ActionRunnerLambda, told apart by
                    // the last argument: 1 for onAction and 0 for onSelect.
                    @Suppress("UNCHECKED_CAST")
                    Box(Modifier.size(56.dp).clickable(onClick = ActionRunnerLambda(onAction, podcast, list, 1) as () -> Unit)) {
                        E0.i_2.N(null, podcast.image, false, false, currentComposer, 0, 13)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Column(Modifier.weight(1f).padding(horizontal = 12.dp)
                        .clickable(onClick = ActionRunnerLambda(onSelect, podcast, list, 0) as () -> Unit)) {
                        Row {
                            showPodcastCaption(podcast)
                            showOwnerCaption(podcast)
                        }
                        // The title takes textColor, so a non-null color overrides the banner's
                        // label colour for the title only; the title is cut to two lines with an
                        // ellipsis.
                        Text(podcast.title ?: "", color = textColor, fontFamily = AppFonts.family, fontSize = 14.sp,
                            maxLines = 2, overflow = TextOverflow.Ellipsis)
                        // The program line appears only when the podcast has a primary program
                        // with a non-null name.
                        podcast.primaryProgram?.name?.let {
                            Text(it, color = Color(AppColors.secondaryText.toULong()), fontFamily = AppFonts.family, fontSize = 12.sp)
                        }
                    }
                    // enabled gates both the play button here and the progress bar below, so a
                    // disabled row shows only the cover and the text.
                    if (enabled) {
                        @Suppress("UNCHECKED_CAST")
                        IconButton(PlayStationLambda(onPlayed as Function0<*>?, viewModel, podcast, list, 0) as () -> Unit) {
                            Icon(Icons.Default.PlayArrow, null)
                        }
                    }
                }
                if (enabled) {
                    playerProgress(Modifier.fillMaxWidth().padding(top = 6.dp), viewModel, podcast)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        // The restart lambda keeps the raw items rather than the wrapped list, along with both
        // changed words, so a recomposition rebuilds the PodcastList too.
        c.endRestartGroup()?.updateScope(
            StationListLambda(viewModel, podcast, items, onSelect, banner, onAction, color, onPlayed, enabled, changed, changed1)
                as (Composer, Int) -> Unit
        )
    }

    /** text with the time left until endTime (from startTime), re-read each second; once it is over, onDone runs. */
    @JvmStatic
    fun textTimer(text: String, startTime: Long, endTime: Long, onDone: Function0<*>, composer: Composer, changed: Int, changed1: Int) {
        val c = composer.startRestartGroup(-1203785473)
        // left is whole seconds, rounded down and never negative, and the minutes are not capped
        // at 59. Example: 125,400 ms to go gives 125 s and shows 02:05, and 3,720 s shows 62:00.
        // startTime only restarts the clock and plays no part in the text.
        val block: @Composable () -> Unit = {
            val now = rememberNow(startTime, endTime, onDone)
            val left = ((endTime - now).coerceAtLeast(0L) / 1000)
            Text("$text ${"%02d:%02d".format(left / 60, left % 60)}", fontFamily = AppFonts.family, fontSize = 12.sp)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(TextTimerLambda(text, startTime, endTime, onDone, changed, changed1) as (Composer, Int) -> Unit)
    }

    /**
     * The part of startTime..endTime gone by, re-read each second: a bar (mode 0) or a ring (any other
     * mode); once it is over, onDone runs.
     */
    @JvmStatic
    fun timedAnimation(mode: Int, startTime: Long, endTime: Long, onDone: Function0<*>, composer: Composer, changed: Int, changed1: Int) {
        val c = composer.startRestartGroup(1339594290)
        // Example: startTime 0, endTime 10,000 and now 2,500 give 0.25. Before startTime the value
        // is clamped to 0, and when endTime is not after startTime the indicator shows full
        // instead of dividing by a zero or negative span.
        val block: @Composable () -> Unit = {
            val now = rememberNow(startTime, endTime, onDone)
            val progress = if (endTime > startTime) ((now - startTime).toFloat() / (endTime - startTime)).coerceIn(0f, 1f) else 1f
            if (mode == 0) {
                LinearProgressIndicator(progress, Modifier.fillMaxWidth().height(2.dp))
            } else {
                CircularProgressIndicator(progress, Modifier.size(24.dp).fillMaxHeight())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(c, 1)
        c.endRestartGroup()?.updateScope(TimedAnimationLambda(mode, startTime, endTime, onDone, changed, changed1) as (Composer, Int) -> Unit)
    }

    /** The clock, re-read each second until endTime; then onDone runs once. */
    @Composable
    private fun rememberNow(startTime: Long, endTime: Long, onDone: Function0<*>): Long {
        // The state is keyed on both times, so new times reset the value to the current clock
        // instead of keeping the old reading.
        var now by remember(startTime, endTime) { mutableLongStateOf(System.currentTimeMillis()) }
        // The effect uses the same keys as the state: a change cancels the running loop and starts
        // a new one, which can call onDone again for the new span. The loop keeps the onDone that
        // was passed when the keys last changed.
        LaunchedEffect(startTime, endTime) {
            // When endTime has already passed on the first run, the loop is skipped and onDone
            // runs at once.
            while (now < endTime) {
                delay(1_000)
                // Each write recomposes whatever read now, so the text or indicator updates once a
                // second; the loop ends on the first tick at or past endTime.
                now = System.currentTimeMillis()
            }
            // If the composable leaves composition before endTime, the delay is cancelled with the
            // effect and onDone never runs.
            onDone.invoke()
        }
        // Returning the state's value makes the caller's body read it, which is what ties the
        // caller to each tick.
        return now
    }
}
