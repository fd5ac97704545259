package Q7

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Taps of ComposedModifierFactory: kind 1 opens the link the state holds in a browser (context,
 * state); kind 4 hands the content to the callback (callback, content).
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val link = (second as MutableState<*>).value as String? ?: return
                (first as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> (first as (Any?) -> Any?).invoke(second)
        }
    }
}
