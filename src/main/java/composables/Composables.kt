/*
 * Callers pass raw Function objects, an untyped State and bitmasks. Each adapter casts these to
 * their typed forms, picks the value or its fallback for each masked parameter, and builds a
 * block. The block then runs on the supplied composer with a fixed mask of 1, so changed and
 * changed1 are never used.
 */
package composables

import androidx.compose.runtime.asComposable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.Author
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.ui.dialog2.PlayPauseButton
import app.ui.dialog2.StateContent
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel
import uistate.UiState

/**
 * The app's composables under the names the decompiled screens call them by, in their compiled form
 * (composer, $changed and $default masks): mainContent is StateContent, playerControls is
 * PlayPauseButton. A parameter whose $default bit is set takes that composable's default.
 */
object Composables {
    /**
     * Bit value 2 is showLoadingIconButton, which falls back to true, and bit value 8 is
     * errorContent, which falls back to null. success has no bit. For example, defaults = 10 shows
     * the loading button and no error content.
     */
    @JvmStatic
    fun mainContent(
        state: State<*>, showLoadingIconButton: Boolean, success: Function3<*, *, *, *>, errorContent: Function2<*, *, *>?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        // The cast to State<UiState> is unchecked, so a state holding something else fails only
        // when its value is read.
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            StateContent(
                state as State<UiState>,
                if (defaults and 2 != 0) true else showLoadingIconButton,
                success.asComposable<@Composable (Any) -> Unit>(),
                if (defaults and 8 != 0) null else errorContent as (@Composable () -> Unit)?
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Bits 3 and 4 are never read, so playerVM and station are always used as passed.
     */
    @JvmStatic
    fun playerControls(
        modifier: Modifier?, iconSize: Int, buttonSize: Int, playerVM: MainViewModel, station: Podcast?, episode: PodcastList?,
        recording: Program?, author: Author?, colors: Color?, visible: Boolean, enabled: Boolean, playIcon: Int, playingIcon: Int,
        pauseIcon: Int, onClick: Function0<*>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Bit n stands for the n-th parameter. For example, defaults = 0b1000000000 (bit 9) makes
        // visible true whatever the caller passed.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // The button-size fallback reuses this size. With bits 1 and 2 both set, both sizes become
        // 40; with only bit 2 set, the button size follows iconSize.
        val size = if (default(1)) 40 else iconSize
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            PlayPauseButton(
                if (default(0)) Modifier else modifier ?: Modifier,
                size,
                if (default(2)) size else buttonSize,
                playerVM,
                station,
                if (default(5)) null else episode,
                if (default(6)) null else recording,
                if (default(7)) null else author,
                if (default(8)) null else colors,
                if (default(9)) true else visible,
                if (default(10)) false else enabled,
                if (default(11)) R.drawable.ic_play else playIcon,
                if (default(12)) R.drawable.ic_playing_animated else playingIcon,
                if (default(13)) R.drawable.ic_pause else pauseIcon,
                if (default(14)) null else onClick as (() -> Unit)?
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
