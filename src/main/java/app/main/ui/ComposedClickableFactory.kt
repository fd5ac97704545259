/*
 * Builds a clickable Modifier with no visual indication, keeping one remembered
 * MutableInteractionSource across recompositions. The click is delegated to
 * ComposedClickableFactory_compose_clickable_ClickAction, which receives this factory's count,
 * view model, context and callback.
 */
package app.main.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import pl.mirilix.player.viewmodels.MainViewModel

class ComposedClickableFactory constructor(val baseShuffleCount: Int, val viewModel: MainViewModel, val context: Context, val onClick: Function1<*, *>) {

    @Composable
    fun compose(modifier: Modifier): Modifier {
        val mutableInter = remember { MutableInteractionSource() }
        return modifier.clickable(interactionSource = mutableInter, indication = null, onClick = ComposedClickableFactory_compose_clickable_ClickAction(this.baseShuffleCount, this.viewModel, context, onClick))
    }

}
