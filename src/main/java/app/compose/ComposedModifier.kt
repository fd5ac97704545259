/*
 * Turns a click callback into a modifier transform that runs during composition. invoke wraps
 * onClick in a GuardedFunctionLambda variant chosen by kind. It then takes a
 * MutableInteractionSource kept in the composer's slot table and passes the receiver, that source
 * and the wrapped callback to a_2.j, returning the result. The two startGroup calls are closed by
 * the two endGroup calls in reverse order, which keeps the slot table balanced.
 */
package app.compose

import app.runtime.*
import androidx.compose.foundation.a_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.runtime.SlotComposerImpl
import app.lambdas.ComposerHelpers.rememberMutableInteractionSource
import androidx.compose.runtime.GuardedFunctionLambda
import androidx.compose.ui.Modifier

class ComposedModifier(
    val onClick: Function0<Unit>,
    val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(receiver: Modifier, composer: Composer, changed: Int): Modifier {
        // Any kind other than 0 or 1 falls through to the third GuardedFunctionLambda variant.
        val captured = when (kind) {
            0 -> GuardedFunctionLambda(onClick, 18)
            1 -> GuardedFunctionLambda(onClick, 21)
            else -> GuardedFunctionLambda(onClick, 23)
        }
        val impl = composer as SlotComposerImpl
        impl.startGroup(1754074379)
        // The inner group covers only the remembered-value lookup, so it is closed before the
        // modifier is built.
        impl.startGroup(-401617657)
        // Reuse the remembered interaction source, creating it on first composition.
        val remembered = impl.rememberedValue()
        val source = (if (remembered === Composer.Empty) rememberMutableInteractionSource(impl) else remembered) as MutableInteractionSource
        impl.endGroup(false)
        val result = a_2.j(receiver, source, null, false, null, captured, 28)
        impl.endGroup(false)
        return result
    }
}
