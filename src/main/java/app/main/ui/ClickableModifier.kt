/*
 * Builds a Modifier for a Compose call site. invoke takes (Modifier, Composer, Number) and hands
 * the first two to applyClickable. applyClickable keeps one MutableInteractionSource in the
 * composer's slot table and passes it to a_2.j, together with the input modifier and a
 * ClickCallback carrying onClick, pressHandler and a variant number. The three branches run the
 * same steps and differ only in that number. applyClickable must run during composition, since it
 * casts the Composer to ComposerImpl and opens and closes groups on it.
 */
package app.main.ui

import runtime.*
import app.model.Link2
import kotlin.jvm.internal.Lambda
import helpers.ComposeHelpers
import androidx.compose.foundation.interaction.MutableInteractionSource
import runtime.ComposeMarker
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import androidx.compose.ui.Modifier

public class ClickableModifier(
    public final val onClick: Function1<Any?, Any?>,
    public final val pressHandler: Link2,
    public final val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // The third argument is cast to Number in every branch, so any other type throws
        // ClassCastException before a modifier is built.
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return applyClickable(modifier, composer)
            }

            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return applyClickable(modifier, composer)
            }

            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return applyClickable(modifier, composer)
            }
        }
    }

    public fun applyClickable(
        modifier: Modifier,
        composer: Composer,
    ): Modifier {
        // nextSlot returns this marker when the slot holds nothing yet, so comparing against it
        // decides whether an interaction source must be obtained.
        val empty = ComposeMarker.EMPTY
        when (variant) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // Two replaceable groups open here. The inner one closes right after the slot
                // read, and the outer one closes after a_2.j returns, so every start has a
                // matching end on the composer.
                composerImpl.startReplaceableGroup(1754074379)
                composerImpl.startReplaceableGroup(-401617657)
                val changedInstance = composerImpl.nextSlot()
                // When the slot is empty, rememberInteractionSource is called. Otherwise the
                // object already in the slot is used, and anything that is not a
                // MutableInteractionSource fails the cast.
                val mutableInteractionSource = (if (changedInstance === empty) {
                    ComposeHelpers.rememberInteractionSource(composerImpl)
                } else {
                    changedInstance
                }) as MutableInteractionSource
                composerImpl.end(false)
                val modifier2 = androidx.compose.foundation.a_2.j(
                    modifier,
                    mutableInteractionSource,
                    null,
                    false,
                    null,
                    ClickCallback(onClick, pressHandler, 0),
                    28
                )
                composerImpl.end(
                    false
                )
                return modifier2
            }

            1 -> {
                // Same sequence as variant 0; only the number handed to ClickCallback differs.
                val composerImpl2 = composer as ComposerImpl
                composerImpl2.startReplaceableGroup(1754074379)
                composerImpl2.startReplaceableGroup(-401617657)
                val changedInstance2 = composerImpl2.nextSlot()
                val mutableInteractionSource3 = (if (changedInstance2 === empty) {
                    ComposeHelpers.rememberInteractionSource(composerImpl2)
                } else {
                    changedInstance2
                }) as MutableInteractionSource
                composerImpl2.end(false)
                val modifier3 = androidx.compose.foundation.a_2.j(
                    modifier,
                    mutableInteractionSource3,
                    null,
                    false,
                    null,
                    ClickCallback(onClick, pressHandler, 1),
                    28
                )
                composerImpl2.end(
                    false
                )
                return modifier3
            }

            else -> {
                val composerImpl3 = composer as ComposerImpl
                composerImpl3.startReplaceableGroup(1754074379)
                composerImpl3.startReplaceableGroup(-401617657)
                val changedInstance3 = composerImpl3.nextSlot()
                val mutableInteractionSource2 = (if (changedInstance3 === empty) {
                    ComposeHelpers.rememberInteractionSource(composerImpl3)
                } else {
                    changedInstance3
                }) as MutableInteractionSource
                composerImpl3.end(false)
                // Any variant other than 0 or 1 lands here and passes 2, not its own value, so
                // variant 5 builds the same ClickCallback as variant 2.
                val modifier4 = androidx.compose.foundation.a_2.j(
                    modifier,
                    mutableInteractionSource2,
                    null,
                    false,
                    null,
                    ClickCallback(onClick, pressHandler, 2),
                    28
                )
                composerImpl3.end(
                    false
                )
                return modifier4
            }
        }
    }
}
