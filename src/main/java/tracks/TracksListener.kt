package tracks

import app.connectivity.ServiceHolder
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Kind 4 is MainViewModel's listener for the player's tracks (previous, current and next item's
 * index, item count): the item now current in the loaded queue becomes the current track.
 */
class TracksListener(private val kind: Int, private val viewModel: MainViewModel) : D6.d_2 {
    override fun q0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        viewModel.currentTrackState.value = ServiceHolder(viewModel.findCurrentItem())
        return Unit
    }
}
