/*
 * Most members pass their arguments straight on to a library or outline call. The ones that drop
 * an argument or fix a value are marked where they are declared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the names app.animation.ComposeContentSlots calls without an import, each written from
// its caller there. Library ones: ComposeStatics.resolve (ui-text's resolveDefaults), TextMinSizeState /
// DefaultTextSize (foundation's text-field minimum size, its state built empty and filled field by field,
// minSize as packed width and height), SelectionManager and the selection magnifier's two lambdas,
// SlideSpec (material's TabPosition; offset is its left) with SlideSpecDefaults / IntSizes /
// AnimationHelpers (tabIndicatorOffset's FastOutSlowInEasing tweens and animateDpAsState),
// PlacementLambda / PlaceableLambda (placement blocks), ColumnLayout / RowLayout / Arrangements /
// ComposeLayoutNode / ComposeNodeUpdater / ComposeOutlines (the compiled layouts' measure policies, node
// setters and the outline class c.b_2), StringResources, TextKt.Text (material Text, E.Y3_2.b),
// a media description's title (F). The app's own names beside them are in src/main/java/app/animation/ContentSlotsParts.kt.
package app.animation

import android.support.v4.media.MediaDescriptionCompat
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

object ComposeStatics {
    @JvmStatic
    fun resolve(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}

class TextMinSizeState {
    var layoutDirection: LayoutDirection? = null
    var density: Density? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var resolvedStyle: TextStyle? = null
    var typeface: Any? = null
    var minSize: Long = 0L
}

object DefaultTextSize {
    @JvmStatic
    fun compute(style: TextStyle, density: Density, resolver: FontFamily.Resolver): Long =
        androidx.compose.foundation.text.computeSizeForDefaultText(style, density, resolver).packedValue
}

internal typealias SelectionManager = androidx.compose.foundation.text.selection.SelectionManager

class MagnifierCenterLambda(private val manager: Any?, private val kind: Int, private val size: MutableState<*>) : () -> Any? {
    override fun invoke(): Any? =
        androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid(manager as SelectionManager, size.value as IntSize)
}

class MagnifierSizeLambda(private val density: Density, private val size: MutableState<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val dpSize = value as DpSize
        @Suppress("UNCHECKED_CAST")
        (size as MutableState<Any?>).value = with(density) { IntSize(dpSize.width.roundToPx(), dpSize.height.roundToPx()) }
        return Unit
    }
}

typealias SlideSpec = TabPosition

val TabPosition.offset: Dp get() = left

object SlideSpecDefaults {
    @JvmField val spec: Easing = FastOutSlowInEasing
}

object IntSizes {
    /**
     * The defaults mask is ignored, so duration, delay and easing always reach tween exactly as
     * given. A compiled default-argument call would instead use tween's own defaults for the
     * masked parameters.
     */
    @JvmStatic
    fun tween(duration: Int, delay: Int, easing: Easing, defaults: Int): AnimationSpec<Dp> = tween<Dp>(duration, delay, easing)
}

object AnimationHelpers {
    @JvmStatic
    fun animateState(target: Dp, spec: AnimationSpec<Dp>, composer: Composer, changed: Int): State<Dp> {
        var state: State<Dp>? = null
        val block: @Composable () -> Unit = { state = animateDpAsState(target, spec) }
        // The caller's changed flags are not passed on: the block always runs with 1 as its
        // changed value. The state it assigns is then read back once the call returns.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
        return state!!
    }
}

typealias AnimatedContentNode = Any

class PlacementLambda(private val placeable: Placeable, private val kind: Int, private val node: AnimatedContentNode) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}

class PlaceableLambda(private val kind: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.placeRelative(0, 0) }
}

object ColumnLayout {
    @JvmStatic
    fun columnMeasurePolicy(alignment: Alignment.Horizontal, composer: Composer) = foundation.ColumnLayout.measurePolicy(alignment, composer)
}

object RowLayout {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        layout.RowPolicies.rowPolicy(arrangement, alignment, composer)
}

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = layout.Arrangements.START
}

object ComposeLayoutNode {
    @Suppress("UNCHECKED_CAST")
    @JvmField val constructorFactory = node.UiNode.CONSTRUCTOR as () -> Any?
    @JvmField val setMeasurePolicy = node.UiNode.SET_MEASURE_POLICY
    @JvmField val setResolvedCompositionLocals = node.UiNode.SET_LOCALS
    @JvmField val setCompositeKeyHash = node.UiNode.SET_KEY_HASH
}

object ComposeNodeUpdater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) = updater.Updater.set(composer, value, block)
}

object ComposeOutlines {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = c.b_2.v(hash, composer, value, block)

    @JvmStatic
    fun invokeMaterializer(changed: Int, content: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) =
        c.b_2.w(changed, content, updater, composer, key)

    @JvmStatic
    fun skippableUpdate(composer: Composer, name: String, value: Composer): Any = c.b_2.m(composer, name, value)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        c.b_2.x(composer, first, second, third, fourth)

    @JvmStatic
    fun concat(prefix: String, value: Float, suffix: String): StringBuilder = c.b_2.n(prefix, value, suffix)
}

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = common.StringResources.string(id, composer)
}

object TextKt {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: TextUnit, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = E.Y3_2.b(
        text, modifier, color, fontSize.packedValue, fontStyle, fontWeight, fontFamily, letterSpacing.packedValue,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
        changed, changed1, defaults
    )
}

val MediaDescriptionCompat.F: CharSequence? get() = title
