package app.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The composed-modifier factory of the live screen's artwork (kind 5) and the dashboard's (kind 6): the whole
 * area is the play button (the icon in it takes no clicks), so a tap plays the live stream, without
 * a ripple.
 */
class MainModifierLambda(val viewModel: MainViewModel, val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        val block: @Composable () -> Modifier = {
            (modifier as Modifier).clickable(remember { MutableInteractionSource() }, null) {
                MainViewModel.playItem(viewModel, MediaMetadataMappers.createLiveTrack(null, null, null, null))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Modifier)(composer as Composer, 1)
    }
}
