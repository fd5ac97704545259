package androidx.compose.runtime

import runtime.*
import android.content.Context
import animation.ActionLambda
import animation.Animatable
import animation.Easings
import base.ComposerErrors
import base.LambdaBase
import collections.CollectionUtils
import contracts.ErrorReporter
import favourite.FavouriteEntry
import graphics.Brush
import graphics.Colors
import graphics.SolidBrush
import groups.ComposeGroups
import helpers.AnimationHelpers
import input.OffsetMap
import input.TextValue
import interaction.InteractionState
import layout.Arrangements
import layout.BoxLayout
import layout.RowLayout
import layout.SwipeContentScope
import material.DismissAction
import material.FadeAnimation
import material.ScaleAnimation
import material.SemanticsLambda
import material.SnackbarEntry
import app.radio.ui.TextComposables
import node.ComposeLayoutNode
import node.ComposeNodeCompanion
import node.ComposeNodeFactory
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.favourite.FavouriteItemViewModel
import player.ItemStatus
import player.PlayerController
import podcast.PodcastItem
import runtime.ComposeApplier
import runtime.ComposeEffects
import androidx.compose.foundation.ComposeFactory
import runtime.ComposeSlotTable
import runtime.ComposeStateHolder
import runtime.ComposeStatics
import runtime.Composer
import runtime.ComposerImpl
import runtime.SlotWriter
import runtime.ValueState
import screens.ComposeFunctions
import semantics.Semantics
import support.ComposeCalls
import text.TextRange
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import units.ComposeRetain
import updater.Updaters
import util.StringFormatter

/**
 * The selector picks the body that invoke and applyModifier run, and the types expected in
 * captured1..captured4 depend on it. In invoke, selector 0 and any value above 3 both go to
 * applyModifier. There, selector 0 builds the cursor modifier and every other value builds the
 * ActionLambda one.
 */
class ComposeLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val selector: Int
) : LambdaBase(3), ErrorReporter {

    /**
     * p3 is always a Number holding change flags. Selectors 0 and else read it only to check the
     * cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val alignment = Alignments.topStart
        val integer = 0
        val fillMax = EmptyModifier.instance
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
            1 -> {
                val children = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Bits 0xe hold children's change state. When they are 0 (unknown),
                // changed(children) fills them in: 4 means changed and 2 means the same.
                val dirty = if ((intValue and 0xe) == 0) intValue or (if ((composer as ComposerImpl).changed(children)) 4 else 2) else intValue
                val current: ComposerImpl
                // The body is skipped only when dirty and 0x5b equals 18, i.e. bits 0, 3 and 6 are
                // clear and bits 1 and 4 are set, and the composer reports it may skip.
                if ((dirty and 0x5b) == 18 && run { current = composer as ComposerImpl; current.isSkipping() }) {
                    current.skipToGroupEnd()
                } else {
                    ComposeFactory.groupKey
                    StringFormatter.requireValue(first)
                    StringFormatter.requireValue(second)
                    val visible = null == null
                    var delay = 75
                    val duration: Int
                    if (visible) {
                        duration = 150
                    } else {
                        duration = 75
                    }
                    // The delay of 75 is kept only when visible and exactly one non-null entry
                    // remains in third. Otherwise both tweens start at once.
                    if (!visible || CollectionUtils.filterNotNull(third as List<*>).size == 1) {
                        delay = 0
                    }
                    val opacitySpec = AnimationHelpers.tween(duration, delay, Easings.linear)
                    StringFormatter.requireValue(first)
                    val entry = fourth as SnackbarEntry
                    val dismiss = DismissAction(null, 6, entry)
                    val impl = composer as ComposerImpl
                    // The Animatable is created only while the slot still holds the empty
                    // sentinel, so it survives recomposition instead of restarting.
                    var opacityValue: Any? = ComposeGroups.startAndRemember(impl, 1016418159, -492369756)
                    val empty = ComposeStatics.empty
                    if (opacityValue === empty) {
                        // When visible, opacity starts at 0 and scale (below) at 0.8, so the entry
                        // fades and grows toward full size.
                        opacityValue = AnimationHelpers.animatable(if (!visible) 1.0f else 0.0f)
                        impl.updateRememberedValue(opacityValue)
                    }
                    impl.end(false)
                    val opacity = opacityValue as Animatable
                    // The effect is keyed on visible, so it restarts only when visibility changes.
                    ComposeEffects.launchedEffect(visible, FadeAnimation(opacity, visible, opacitySpec, dismiss, null), impl)
                    val opacityState = opacity.internalState
                    impl.end(false)
                    val scaleSpec = AnimationHelpers.tween(duration, delay, Easings.fastOutSlowIn)
                    var scaleValue: Any? = ComposeGroups.startAndRemember(impl, 2003504988, -492369756)
                    if (scaleValue === empty) {
                        scaleValue = AnimationHelpers.animatable(if (visible) 0.8f else 1.0f)
                        impl.updateRememberedValue(scaleValue)
                    }
                    impl.end(false)
                    val scale = scaleValue as Animatable
                    ComposeEffects.launchedEffect(visible, ScaleAnimation(scale, visible, scaleSpec, null), impl)
                    val scaleState = scale.internalState
                    impl.end(false)
                    // Scale is applied to both axes from the same current value. Opacity comes
                    // from the fade animatable and is read on every recomposition.
                    val layered = androidx.compose.ui.graphics.a_2.k(fillMax, (scaleState.valueState.value as Number).toFloat(),
                        (scaleState.valueState.value as Number).toFloat(), (opacityState.valueState.value as Number).toFloat(), null,
                        false, 131064)
                    StringFormatter.requireValue(first)
                    val semanticModifier = Semantics.semantics(layered, false, SemanticsLambda(0))
                    // Each start here is paired with one of the four ends after children, closed
                    // in reverse order.
                    impl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.measurePolicy(alignment, false, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposerErrors.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    ComposeNodeCompanion.instance.javaClass
                    val nodeConstructor: ComposeLayoutNode = ComposeNodeFactory.nodeConstructor
                    val materializer = androidx.compose.ui.layout.a_2.l(semanticModifier)
                    // Creating a layout node requires a ComposeApplier. The throw keeps execution
                    // from continuing after invalidApplier.
                    if (impl.applier !is ComposeApplier) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    // A new node is built only on first insertion. Later passes reuse the node
                    // already in the slot.
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeNodeFactory.setCompositionLocals)
                    val setKeyHash = ComposeNodeFactory.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant node updates.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeCalls.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    materializer.invoke(ComposeCalls.skippableUpdater(composer, "composer", composer), composer, integer)
                    impl.startReplaceableGroup(2058660585)
                    (children as Function2<Composer, Int, Unit>).invoke(composer, dirty and 0xe)
                    // This closes, in order, the group opened just above, the reusable node
                    // (end(true)), then the groups at -1323940314 and 733328855.
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                }
                return Unit
            }
            // This branch never returns normally. After resolveMovableContent it reports that the
            // state could not be resolved and throws.
            2 -> {
                val applier = p1 as ComposeApplier
                val slots = p2 as SlotWriter
                val rememberManager = p3 as ComposeSlotTable
                val parent = (second as ComposerImpl).parentContext
                StringFormatter.requireValue(third)
                parent.resolveMovableContent()
                ComposeFactory.runtimeError("Could not resolve state for movable content")
                throw NullPointerException()
            }
            3 -> {
                val scope = p1 as SwipeContentScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val current: ComposerImpl
                // The body is skipped only when bits 0 and 6 of the flags are clear, bit 4 is set,
                // and the composer may skip.
                if ((intValue and 0x51) == 16 && run { current = composer as ComposerImpl; current.isSkipping() }) {
                    current.skipToGroupEnd()
                } else {
                    ComposeFactory.groupKey
                    val counter: ValueState = first as ComposeStateHolder
                    val model = second as FetchedPodcastsViewModel
                    val pair = third as Pair<*, *>
                    val function = fourth as Function0<*>
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.measurePolicy(alignment, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentLocals()
                    ComposeNodeCompanion.instance.javaClass
                    val nodeConstructor: ComposeLayoutNode = ComposeNodeFactory.nodeConstructor
                    val boxMaterializer = androidx.compose.ui.layout.a_2.l(fillMax)
                    // Checked once and reused for the row node below, since both nodes use the
                    // same applier.
                    val hasApplier = impl.applier is ComposeApplier
                    if (!hasApplier) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = ComposeNodeFactory.setMeasurePolicy
                    Updaters.set(impl, boxPolicy, setPolicy)
                    val setLocals = ComposeNodeFactory.setCompositionLocals
                    Updaters.set(impl, boxLocals, setLocals)
                    val setKeyHash = ComposeNodeFactory.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        ComposeCalls.applyKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    boxMaterializer.invoke(ComposeCalls.updaterOf(impl, "composer", impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    // The counter is shown as a whole number. A stored 3.7 is displayed as "3".
                    TextComposables.text((counter.value as Number).toInt().toString(), null, 0L, ComposeRetain.sp(0), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131062)
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(fillMax)
                    impl.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterializer = androidx.compose.ui.layout.a_2.l(rowModifier)
                    if (!hasApplier) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    Updaters.set(impl, rowPolicy, setPolicy)
                    Updaters.set(impl, rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeCalls.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    rowMaterializer.invoke(ComposeCalls.updaterOf(impl, "composer", impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    ComposeFunctions.podcastRow(model, pair.first as PodcastItem, pair.second as ItemStatus, function, impl, 584)
                    // Each call closes the inner group, the node and two outer groups. The first
                    // call ends the row and the second ends the box.
                    ComposeCalls.endGroups(impl, false, true, false, false)
                    ComposeCalls.endGroups(impl, false, true, false, false)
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

    fun applyModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = ComposeStatics.empty
        val i = selector
        val fourth = captured4
        val third = captured3
        val second = captured2
        val first = captured1
        when (i) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1634330012)
                ComposeFactory.groupKey
                impl.startReplaceableGroup(-492369756)
                // Cursor alpha starts at 1 (fully opaque) and is created once per slot position.
                var cursorAlphaValue: Any? = impl.rememberedValue()
                if (cursorAlphaValue === empty) {
                    cursorAlphaValue = AnimationHelpers.animatable(1.0f)
                    impl.updateRememberedValue(cursorAlphaValue)
                }
                impl.end(false)
                val cursorAlpha = cursorAlphaValue as Animatable
                val brush = first as Brush
                // 0 when the brush is a solid colour that is unspecified
                val brushVisible = if (brush is SolidBrush && brush.color == Colors.unspecified) 0 else 1
                val state = second as FieldState
                val value: TextValue
                val result: Modifier
                // value is assigned inside run only after focus is confirmed, and short-circuiting
                // guarantees it is read only when assigned. The cursor needs focus, a collapsed
                // selection and a drawable brush.
                if (state.hasFocus() && run { value = third as TextValue; TextRange.isCollapsed(value.selection) } && brushVisible != 0) {
                    val range = TextRange(value.selection)
                    val animation = CursorAnimation(cursorAlpha, null)
                    // Keyed on text and cursor range, so editing or moving the cursor restarts the
                    // animation.
                    ComposeEffects.launchedEffect(value.text, range, animation, impl)
                    result = androidx.compose.ui.draw.a_2.f(modifier, CursorDraw(cursorAlpha, fourth as OffsetMap, value, state, brush, 0))
                } else {
                    result = EmptyModifier.instance
                }
                impl.end(false)
                return result
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1754074379)
                ComposeFactory.groupKey
                impl.startReplaceableGroup(-401617657)
                // The interaction state is reused when remembered and built by
                // rememberInteractionState only while the slot is empty.
                val rememberedSource: Any? = impl.rememberedValue()
                val interaction = (if (rememberedSource === empty) ComposeCalls.rememberInteractionState(impl) else rememberedSource) as InteractionState
                impl.end(false)
                val result = androidx.compose.foundation.a_2.j(modifier, interaction, null, false, null,
                    ActionLambda(first as PlayerController, second as FavouriteEntry, third as Context, fourth as FavouriteItemViewModel, 9), 28)
                impl.end(false)
                return result
            }
        }
    }
}
