/*
 * Builds the modifier inside one outer replaceable group. Each remembered value is created only
 * when its slot holds Composer.Empty, so the anchor state, both derived states and the update flow
 * are created on first composition and then reused. The constructor values reach the effect either
 * directly or through updated-state holders, but only the five keys decide when the effect is
 * replaced. The result is the receiver plus a positioning callback built on the anchor state, a
 * draw block built on the update flow, and semantics built from the center state.
 */
package androidx.compose.foundation

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lambdas.DrawBlock
import lambdas.SemanticsBlock
import state.StateSupport
import widget.FactoryFunction

/**
 * Factory of a composed modifier. It remembers the anchor position, the latest factories and
 * zoom, two derived states and an update flow, restarts an effect whenever one of its keys
 * changes, and adds position, draw and semantics modifiers to the receiver.
 */
@OptIn(InternalComposeApi::class)
class ComposedBorderModifier(
    brushFactory: FactoryFunction,
    @JvmField val colorFactory: Function1<*, *>,
    @JvmField val borderWidth: Float,
    @JvmField val stateHolder: Function1<*, *>,
    @JvmField val borderKey: ZoomController,
    @JvmField val shapeFactory: ZoomStyle,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    @JvmField
    val brushFactory: Function1<*, *> = brushFactory

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-454877003)
        val view: View = composer.consume(LocalView)
        val density: Density = composer.consume(LocalDensity)
        composer.startReplaceableGroup(-492369756)
        var anchorValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (anchorValue === empty) {
            // Starts Unspecified and uses structural equality, so writing an Offset equal to the
            // current one does not count as a change.
            anchorValue = StateSupport.mutableStateOf(Offset.Unspecified, structuralEqualityPolicy<Offset>())
            composer.updateRememberedValue(anchorValue)
        }
        composer.endReplaceableGroup()
        val anchorPosition = anchorValue as MutableState<*>
        val updatedBrushFactory = StateSupport.rememberUpdatedState(brushFactory, composer)
        val updatedColorFactory = StateSupport.rememberUpdatedState(colorFactory, composer)
        val zoom = borderWidth
        // The zoom is the border width; it is passed to the effect both as the raw value and
        // through updatedZoom.
        val updatedZoom = StateSupport.rememberUpdatedState(zoom, composer)
        val updatedStateHolder = StateSupport.rememberUpdatedState(stateHolder, composer)
        composer.startReplaceableGroup(-492369756)
        var centerValue = composer.rememberedValue()
        if (centerValue === empty) {
            // Remembered without keys, so the derived state built at first composition from this
            // density, the updated brush factory and the anchor state is reused afterwards.
            centerValue = StateSupport.derivedStateOf(DerivedOffsetLambda(density, updatedBrushFactory, anchorPosition, 0))
            composer.updateRememberedValue(centerValue)
        }
        composer.endReplaceableGroup()
        val center = centerValue as State<*>
        composer.startReplaceableGroup(-492369756)
        var checkValue = composer.rememberedValue()
        if (checkValue === empty) {
            // Built only on the center state captured here and, like center, remembered without
            // keys.
            checkValue = StateSupport.derivedStateOf(DerivedCheckLambda(center, 1))
            composer.updateRememberedValue(checkValue)
        }
        composer.endReplaceableGroup()
        val centerCheck = checkValue as State<*>
        composer.startReplaceableGroup(-492369756)
        var flowValue = composer.rememberedValue()
        if (flowValue === empty) {
            // With one replayed value and DROP_OLDEST, an emit never has to suspend, and a late
            // collector still receives the newest signal.
            flowValue = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            composer.updateRememberedValue(flowValue)
        }
        composer.endReplaceableGroup()
        val updates = flowValue as MutableSharedFlow<Unit>
        // The zoom only counts as a key when the controller cannot update it in place.
        val zoomKey = if (borderKey.canUpdateZoom()) 0.0f else zoom
        val keys = arrayOfNulls<Any>(5)
        keys[0] = view
        keys[1] = density
        keys[2] = zoomKey
        keys[3] = shapeFactory
        // Besides the style itself, the keys include a Boolean telling whether it is
        // ZoomStyle.DEFAULT.
        keys[4] = shapeFactory == ZoomStyle.DEFAULT
        // A new block is built on every composition with the current values, but it is stored only
        // when the effect is replaced below; with unchanged keys it is discarded and the earlier
        // effect keeps running.
        val block = ZoomUpdateEffect(
            borderKey, shapeFactory, view, density, borderWidth, updates, updatedStateHolder,
            centerCheck, center, updatedColorFactory, anchorPosition, updatedZoom, null
        )
        composer.startReplaceableGroup(-139560008)
        val context = composer.applyCoroutineContext
        val effectKeys = keys.copyOf(5)
        composer.startReplaceableGroup(-568225417)
        var invalid = false
        // Uses or rather than || so that composer.changed runs for every key; stopping at the
        // first change would leave later keys uncompared and shift the slots that follow.
        for (key in effectKeys) {
            invalid = invalid or composer.changed(key)
        }
        val effect = composer.rememberedValue()
        // For example, a new view or density replaces the effect, while a new width with
        // canUpdateZoom true keeps zoomKey at 0 and leaves the effect in place.
        if (invalid || effect === empty) {
            composer.updateRememberedValue(LaunchedEffectImpl(context, block))
        }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(1157296644)
        val anchorChanged = composer.changed(anchorPosition)
        var positionValue = composer.rememberedValue()
        if (anchorChanged || positionValue === empty) {
            // anchorPosition is the instance remembered above, so this callback is normally
            // created on first composition and reused afterwards.
            positionValue = AnchorPositionLambda(anchorPosition, 0)
            composer.updateRememberedValue(positionValue)
        }
        composer.endReplaceableGroup()
        // The draw block is built with the same flow instance that the effect receives.
        val drawn = modifier.onGloballyPositioned(positionValue as (LayoutCoordinates) -> Unit)
            .drawBehind(DrawBlock(6, updates))
        composer.startReplaceableGroup(1157296644)
        val centerChanged = composer.changed(center)
        var semanticsValue = composer.rememberedValue()
        if (centerChanged || semanticsValue === empty) {
            // Rebuilt only when a different center state instance arrives, and center itself is
            // remembered once.
            semanticsValue = SemanticsBlock(center, 2)
            composer.updateRememberedValue(semanticsValue)
        }
        composer.endReplaceableGroup()
        // false is passed as mergeDescendants, so these semantics are not merged with those of
        // descendants.
        val result = drawn.semantics(false, semanticsValue as SemanticsPropertyReceiver.() -> Unit)
        // Closes the outer group opened at the start; every inner group has already been closed.
        composer.endReplaceableGroup()
        return result
    }
}
