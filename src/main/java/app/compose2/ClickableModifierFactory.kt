/*
 * Turns a Modifier into a clickable one, running inside a composition and reusing a single
 * interaction source kept in the composer's slot table. The class is a three-argument function
 * object: invoke casts its untyped arguments and hands them to composedClickable, which does all
 * the work. composedClickable opens an outer replaceable group, reads or creates the interaction
 * source inside a nested group, picks one of thirty wrapper objects around onClick by index, and
 * closes the outer group before returning. Every branch passes the same settings, so index only
 * changes which wrapper and tag the click handler gets.
 */
package app.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ClickAction
import app.lambdas.ComposerHelpers.rememberMutableInteractionSource as newInteractionSource
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.GuardedFunctionLambda

/**
 * Builds a clickable Modifier whose click handler wraps onClick in a GuardedFunctionLambda or ClickAction,
 * picked by index. The wrapper, not onClick itself, is what clickable receives.
 */
class ClickableModifierFactory(
    val onClick: () -> Unit,
    val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    
    /**
     * The third argument, changed, is ignored, and the result is a Modifier typed as Any?. Passing
     * a non-Modifier or non-Composer throws ClassCastException at the casts before any composer
     * group is opened, so a bad call leaves the group structure untouched.
     */
    override operator fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        return composedClickable(modifier as Modifier, composer as Composer)
    }
    
    /**
     * Each call must happen during composition with a live composer, because it starts groups and
     * reads remembered slots. The start and end calls must stay paired in this order, or the
     * composer's group stack is left unbalanced.
     */
    fun composedClickable(modifier: Modifier, composer: Composer): Modifier {
        // The integer keys passed to startReplaceableGroup identify these groups across
        // recompositions. Changing a key makes the runtime treat the group as new rather than
        // matching it to the stored one.
        composer.startReplaceableGroup(1754074379)
        // Remembered interaction source, created once per composition slot
        composer.startReplaceableGroup(-401617657)
        // rememberedValue returns Composer.Empty when this slot holds nothing yet, which is the
        // case the next line tests for.
        val remembered = composer.rememberedValue()
        // The identity check (===) against Composer.Empty decides between reusing the stored value
        // and asking the helper for a new source. A stored value of any other type makes the cast
        // throw ClassCastException.
        val interactionSource = (if (remembered === Composer.Empty) newInteractionSource(composer) else remembered) as MutableInteractionSource
        // This closes the inner group before the branch below, so the remembered slot sits in its
        // own group whatever index selects.
        composer.endReplaceableGroup()
        
        // Indices 0 to 14 wrap with GuardedFunctionLambda using tags 12 to 28, skipping 19 and 24. Indices
        // 15 to 28 wrap with ClickAction using tags 1 and 3 to 16, skipping 2 and 10. Any other
        // index, negatives included, falls to the else branch with ClickAction tag 17 and never
        // throws.
        val result = when (index) {
            // Every branch passes indication = null, so no visual press feedback is drawn, and
            // enabled = true, so clicks are never disabled here. The wrapper, not onClick,
            // receives the click. The cast to () -> Unit throws ClassCastException if
            // GuardedFunctionLambda does not implement a no-argument function type.
            0 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 12) as () -> Unit
            )
            1 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 13) as () -> Unit
            )
            2 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 14) as () -> Unit
            )
            3 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 15) as () -> Unit
            )
            4 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 16) as () -> Unit
            )
            5 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 17) as () -> Unit
            )
            6 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 18) as () -> Unit
            )
            // Worked case: index 6 used tag 18, and index 7 moves to tag 20 because tag 19 is
            // skipped.
            7 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 20) as () -> Unit
            )
            8 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 21) as () -> Unit
            )
            9 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 22) as () -> Unit
            )
            10 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 23) as () -> Unit
            )
            // Worked case: index 10 used tag 23, and index 11 moves to tag 25 because tag 24 is
            // skipped.
            11 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 25) as () -> Unit
            )
            12 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 26) as () -> Unit
            )
            13 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 27) as () -> Unit
            )
            14 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = GuardedFunctionLambda(onClick, 28) as () -> Unit
            )
            // From here on, ClickAction needs no cast, so it is already accepted as the click
            // handler. Index 15 uses tag 1.
            15 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 1)
            )
            // Worked case: index 16 uses tag 3, not 2.
            16 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 3)
            )
            17 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 4)
            )
            18 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 5)
            )
            19 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 6)
            )
            20 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 7)
            )
            21 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 8)
            )
            22 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 9)
            )
            // Worked case: index 22 used tag 9, and index 23 moves to tag 11.
            23 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 11)
            )
            24 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 12)
            )
            25 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 13)
            )
            26 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 14)
            )
            27 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 15)
            )
            // Index 28 is the last explicit case, with tag 16. Index 29 falls to the else branch
            // below and gets tag 17.
            28 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 16)
            )
            else -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = ClickAction(onClick, 17)
            )
        }
        // This closes the outer group opened at the start of the method. It runs only after the
        // when has built result, so every branch is built inside that group.
        composer.endReplaceableGroup()
        // The returned Modifier is the caller's modifier with clickable chained on. The input
        // modifier is never returned unchanged.
        return result
    }
}
