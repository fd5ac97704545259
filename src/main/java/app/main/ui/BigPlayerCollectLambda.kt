/*
 * Acts as a suspend function object. On each call it passes the bottom sheet state through a chain
 * of helper calls and collects the result with a listener bound to the player view model. The
 * coroutine scope argument is not used.
 */
package app.main.ui

import app.animation.ValueChangeListener
import P1.H_2 as ComposerUpdater
import E.f3_2 as CollectSource
import androidx.compose.material.BottomSheetState
import E.P_2 as StateFlowSource
import Y3.e_2 as StateCollector
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.composable.ui.player.BigPlayerViewModel

// Collects the flow built from the source into the player view model
class BigPlayerCollectLambda(
    source: BottomSheetState,
    viewModel: BigPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Exposed as plain JVM fields, so callers read source and viewModel directly rather than
     * through getters.
     */
    @JvmField
    val source: BottomSheetState
    @JvmField
    val viewModel: BigPlayerViewModel

    init {
        this.source = source
        this.viewModel = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        CollectSource(
            ComposerUpdater.D(StateCollector.l0(StateFlowSource(source, 1))),
            6
        ).collect(ValueChangeListener(5, viewModel))
    }
}
