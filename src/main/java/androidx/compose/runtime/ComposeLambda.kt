/*
 * Provides a three-argument function object whose behaviour is chosen by `selector`, using up to
 * four captured values that each branch casts to the types it needs. Selector 3 takes a RowScope,
 * a Composer and an int, and emits a box. The box shows a counter as text above a row that shows a
 * download entry. Selectors 1 and 2 throw at once. Selector 0 and every other selector ignore the
 * third argument and return the modifier built by applyModifier, whose selector 0 branch draws a
 * text cursor and whose else branch wraps the modifier with an interaction source and an
 * ActionLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

import runtime.*
import android.content.Context
import animation.ActionLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Lambda
import app.model.Program
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.LegacyTextFieldState
import E.Y3_2 as TextComposables
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.favourite.FavouriteItemViewModel
import app.model.Podcast
import pl.mirilix.player.viewmodels.MainViewModel
import com.google.android.exoplayer2.offline.Download
import H.Y_2 as ComposeEffects
import androidx.compose.runtime.MultiActionLambda
import androidx.compose.runtime.Composer.Companion.Empty as empty
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.compose.ComposeFunctions
import c.b_2 as ComposeCalls
import layout.BoxPolicies
import layout.RowPolicies
import layout.Arrangements
import node.UiNode
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import units.TextUnits
import updater.Updater

class ComposeLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val selector: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val alignment = Alignments.TOP_START
        val integer = 0
        val fillMax = EmptyModifier.INSTANCE
        val i = selector
        val fourth = captured4
        val third = captured3
        val second = captured2
        val first = captured1
        when (i) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return applyModifier(modifier, composer)
            }
            // 1: material's snackbar fade-in/fade-out with scale (FadeInFadeOutWithScale's item: its
            // FadeInFadeOutAnimationItem, animations and dismiss lambda are private to material);
            // 2: a movable content's state resolved on another composition (the runtime's internals).
            // The libraries run their own.
            1 -> throw UnsupportedOperationException("FadeInFadeOutWithScale")
            2 -> throw UnsupportedOperationException("resolveMovableContent")
            3 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skips the whole body only when the composer reports it is skipping and the
                // masked flag bits equal 16; any other bit pattern recomposes.
                if ((intValue and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured values must have exactly these types for selector 3, or the
                    // casts throw ClassCastException before anything is emitted.
                    val counter: State<*> = first as MutableState<*>
                    val model = second as FetchedPodcastsViewModel
                    val pair = third as Pair<*, *>
                    val function = fourth as Function0<*>
                    val impl = composer as ComposerImpl
                    // Group keys must stay identical between compositions so the composer can
                    // match these groups against the ones it recorded last time.
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxPolicies.boxPolicy(alignment, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentLocals()
                    val nodeConstructor = UiNode.CONSTRUCTOR as () -> androidx.compose.ui.node.ComposeUiNode
                    val boxMaterializer = androidx.compose.ui.layout.a_2.l(fillMax)
                    // The applier check is computed once and reused for the nested row; without an
                    // Applier, E6.o_2.I() is called and a NullPointerException is thrown.
                    val hasApplier = impl.applier is Applier<*>
                    if (!hasApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = UiNode.SET_MEASURE_POLICY
                    // The measure policy and composition locals are pushed to the node through
                    // Updater on every pass.
                    Updater.set(impl, boxPolicy, setPolicy)
                    val setLocals = UiNode.SET_LOCALS
                    Updater.set(impl, boxLocals, setLocals)
                    val setKeyHash = UiNode.SET_KEY_HASH
                    // The key hash is rewritten only on insertion or when the remembered hash
                    // differs, so an unchanged hash costs no node update.
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        ComposeCalls.v(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    // Runs the materializer built from the modifier so the box node receives its
                    // modifier before its children are emitted.
                    boxMaterializer.invoke(ComposeCalls.m(impl, "composer", impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    // Renders the counter's value as a decimal string, for example a value of 3
                    // shows "3"; a non-numeric value fails the Number cast.
                    TextComposables.b((counter.value as Number).toInt().toString(), null, 0L, TextUnits.sp(0), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131062)
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(fillMax)
                    impl.startReplaceableGroup(693286680)
                    // Repeats the box steps for a row laid out with Arrangements.START, placed
                    // inside the box after the text.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, S.a_2.L, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterializer = androidx.compose.ui.layout.a_2.l(rowModifier)
                    if (!hasApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, rowPolicy, setPolicy)
                    Updater.set(impl, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeCalls.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    rowMaterializer.invoke(ComposeCalls.m(impl, "composer", impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    // downloadRow is a source-level composable: it is run through its compiled form.
                    (@Composable {
                        // The pair must hold a Download first and a Podcast second; the captured
                        // function is passed on as the row's action.
                        ComposeFunctions.downloadRow(model, pair.first as Download, pair.second as Podcast, function as () -> Unit)
                    } as (Composer, Int) -> Unit)(impl, 584)
                    // Called twice with the same arguments once the row's content has been
                    // emitted, after both the row and the box were opened above.
                    ComposeCalls.x(impl, false, true, false, false)
                    ComposeCalls.x(impl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return applyModifier(modifier, composer)
            }
        }
    }

    /**
     * Applies a different modifier step for each selector: selector 0 conditionally adds cursor
     * drawing, and every other selector attaches an interaction source and an ActionLambda. Both
     * paths open and close exactly two replaceable groups.
     */
    fun applyModifier(modifier: Modifier, composer: Composer): Modifier {
        val i = selector
        val fourth = captured4
        val third = captured3
        val second = captured2
        val first = captured1
        when (i) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1634330012)
                impl.startReplaceableGroup(-492369756)
                // The Animatable starting at alpha 1.0 is created only on first composition, when
                // the slot still holds Composer.Empty, and is reused afterwards.
                var cursorAlphaValue: Any? = impl.rememberedValue()
                if (cursorAlphaValue === empty) {
                    cursorAlphaValue = Animatable(1.0f)
                    impl.updateRememberedValue(cursorAlphaValue)
                }
                // Closes only the inner remember group; the outer group opened first stays open
                // until the end of this branch.
                impl.end(false)
                val cursorAlpha = cursorAlphaValue as Animatable<Float, AnimationVector1D>
                val brush = first as Brush
                // 0 when the brush is a solid colour that is unspecified
                val brushVisible = if (brush is SolidColor && brush.value == Color.Unspecified) 0 else 1
                val state = second as LegacyTextFieldState
                val value = third as TextFieldValue
                val result: Modifier
                // The cursor needs focus, a collapsed selection and a drawable brush.
                if (state.hasFocus && value.selection.collapsed && brushVisible != 0) {
                    val range = value.selection
                    // Builds the cursor animation around the remembered alpha, then hands it to
                    // ComposeEffects.d together with the pair of text and selection.
                    val animation = CursorAnimation(cursorAlpha, null)
                    ComposeEffects.d(value.text to range, animation, impl)
                    // MultiActionLambda with selector 0 receives the alpha, the captured
                    // OffsetMapping, the value, the state and the brush for use during drawing.
                    result = modifier.drawWithContent(MultiActionLambda(cursorAlpha, fourth as OffsetMapping, value, state, brush, 0) as ContentDrawScope.() -> Unit)
                } else {
                    // In this case the incoming modifier is not part of the result; only
                    // EmptyModifier is returned.
                    result = EmptyModifier.INSTANCE
                }
                // Closes the outer group from the start of this branch, so both groups end
                // whichever path was taken.
                impl.end(false)
                return result
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1754074379)
                impl.startReplaceableGroup(-401617657)
                val rememberedSource: Any? = impl.rememberedValue()
                // Uses the remembered interaction source when one exists; otherwise ComposeCalls.t
                // supplies it.
                val interaction = (if (rememberedSource === empty) ComposeCalls.t(impl) else rememberedSource) as MutableInteractionSource
                impl.end(false)
                // Wraps the modifier together with an ActionLambda (selector 9) that carries the
                // four captured values. Each captured value must match the type it is cast to
                // here.
                val result = androidx.compose.foundation.a_2.j(modifier, interaction, null, false, null,
                    ActionLambda(first as MainViewModel, second as Program, third as Context, fourth as FavouriteItemViewModel, 9), 28)
                impl.end(false)
                return result
            }
        }
    }
}
