package app.main.ui

import app.animation.ValueChangeListener
import app.flow.ComposerUpdater
import app.radio.ui.CollectSource
import app.radio.ui.FlingDefaults
import app.radio.ui.StateFlowSource
import app.state.StateCollector
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.composable.ui.player.BigPlayerViewModel

// Collects the flow built from the source into the player view model
class BigPlayerCollectLambda(
    source: FlingDefaults,
    viewModel: BigPlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    @JvmField
    val source: FlingDefaults
    @JvmField
    val viewModel: BigPlayerViewModel

    init {
        this.source = source
        this.viewModel = viewModel
    }

    /**
     * Suspends while the flow keeps emitting, passing each collected value to the view model
     * through the listener.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CollectSource(
            ComposerUpdater.toFlow(StateCollector.observe(StateFlowSource(source, 1))),
            6
        ).collect(ValueChangeListener(5, viewModel))
    }
}
