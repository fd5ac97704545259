/*
 * Builds a click modifier with no visual indication. It keeps one remembered
 * MutableInteractionSource and passes the scope, pager state, header index and a 0-or-1 tab value
 * to ProvideStateLambda as the click action.
 */
package app.ui.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.lambdas.ComposerHelpers
import kotlinx.coroutines.CoroutineScope

/** ComposedModifierLambda: Modifier factory that makes the element clickable without an indication */
class ComposedModifierLambda(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val weekDayHeaderIndex: Int,
    val tab: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * The third Composer argument is ignored.
     */
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        return createModifier(p1, p2)
    }

    fun createModifier(premodifierModifier: Modifier, composer: Composer): Modifier {
        composer.startReplaceableGroup(1754074379)
        // remembered interaction source
        composer.startReplaceableGroup(-401617657)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty marks an unfilled slot, so a source is fetched from ComposerHelpers only
        // then; otherwise the stored one is reused.
        if (interactionSource == Composer.Companion.Empty) {
            val newInteractionSource = ComposerHelpers.rememberMutableInteractionSource(composer)
            interactionSource = newInteractionSource
        }
        composer.endReplaceableGroup()
        // Any tab other than 0, such as 2 or -1, is passed on as 1.
        val modifier = premodifierModifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = ProvideStateLambda(
                scope,
                pagerState,
                weekDayHeaderIndex,
                if (tab == 0) 0 else 1
            )
        )
        // Closes the outer group opened at the start, after the inner remember group was already
        // closed.
        composer.endReplaceableGroup()
        return modifier
    }
}
