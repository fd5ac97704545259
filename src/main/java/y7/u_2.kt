package y7

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Effect of AboutScreenKt.OnEventEffect (kind 0): observes the owner's lifecycle and hands each
 * event, with its owner, to the latest callback; stops observing when the effect leaves.
 */
class u_2(
    private val ownerState: State<*>,
    private val kind: Int,
    private val currentOnEvent: State<*>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = (ownerState.value as LifecycleOwner).lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            @Suppress("UNCHECKED_CAST")
            (currentOnEvent.value as (Any?, Any?) -> Any?).invoke(owner, event)
        }
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
