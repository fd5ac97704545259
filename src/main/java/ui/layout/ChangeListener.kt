package ui.layout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import pl.mirilix.player.ui.SegmentScreenQueueViewModel

/**
 * The home view's my-list section's lifecycle callback (QueueScreenContent hands it to
 * OnEventEffect): each return to the screen (ON_RESUME) reloads the queue. Kind 17 is the only one
 * written.
 */
class ChangeListener(private val kind: Int, private val model: SegmentScreenQueueViewModel) :
    E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(owner: Any?, event: Any?): Any? {
        owner as LifecycleOwner
        if (event as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
            model.loadQueue()
        }
        return Unit
    }
}
