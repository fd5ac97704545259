/*
 * Many composable call sites are packed into one class. Each constructor records a slot number, up
 * to two captured values and a flags word, and invoke dispatches on the slot. Slot 2 is the only
 * measuring path: it subcomposes the captured content through a new slot-1 instance and passes the
 * results to the captured measure policy. Every other slot goes through render, which casts the
 * captured values back to that slot's types and calls the matching composable. Most slots either
 * skip when the composer allows it or derive child flags from the stored flags.
 */
package androidx.compose.foundation

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.unit.Constraints
import cards.ItemViews
import checks.ValueChecks
import composition.ComposableLambdas
import composition.FallbackContent
import composition.InlineContent
import items.DataItem
import items.SelectableItem
import items.TextItem
import kotlin.jvm.internal.Lambda
import material.ContentLambda
import material.MaterialLocals
import material.MaterialSetting
import material.SlotState
import material.SlotValue
import material.TextStyles
import material.TypeStyles
import model.ModelItem
import pl.mirilix.player.viewmodels.MainViewModel
import providers.LocalProviders
import restart.RestartableLambda
import rows.ListViews
import screens.Screens
import state.StateSupport
import support.ComposeSupport
import text.RichText
import text.TextAppearance
import widget.HolderScope

/**
 * Two-argument lambda shared by several composable call sites; [slotIndex] selects which one
 * runs, with [owner] and [content] as its captured values and [flags] as its changed flags.
 * Slot 2 measures a subcomposition; every other slot renders with a composer.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * The state constructor sets 6, the function-and-modifier constructor sets 4, and the general
     * constructor sets any value; render sends any value it does not list to ListViews.actionRow.
     */
    @JvmField
    val slotIndex: Int

    /**
     * The receiver-like captured value: a modifier, scope, style holder, composable, view or model
     * depending on the slot, and the measure policy in slot 2.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val flags: Int

    /**
     * The second captured value; in slot 2 it is the content function, which gets wrapped in a
     * slot-1 instance.
     */
    @JvmField
    val content: Any?

    constructor(block: Function3<*, *, *, *>, flags: Int, state: State<*>) : super(2) {
        // In slot 6 the owner is the block, and content is the State whose value is read as a
        // Float each time the lambda renders.
        slotIndex = 6
        owner = block
        this.flags = flags
        content = state
    }

    constructor(owner: Any?, content: Any?, flags: Int, slotIndex: Int) : super(2) {
        this.slotIndex = slotIndex
        this.owner = owner
        this.content = content
        this.flags = flags
    }

    /**
     * Produces slot 4; content may be null, and render then shows FallbackContent with the
     * modifier instead of calling it.
     */
    constructor(function: Function2<*, *, *>?, modifier: Modifier, flags: Int) : super(2) {
        slotIndex = 4
        content = function
        owner = modifier
        this.flags = flags
    }

    /**
     * Slot 2 expects a SubcomposeMeasureScope and Constraints and returns the measure result;
     * every other slot expects a Composer and an Int flags value and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (slotIndex) {
            2 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // The scope wraps both the measure scope and the incoming constraints, so the
                // content can see the constraints it is measured with.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                // Subcomposes under the single key Unit with a slot-1 instance whose owner is the
                // content and whose captured value is the box scope, so slot 1 later invokes the
                // content with that scope; the stored flags are forwarded unchanged.
                val measurables = scope.subcompose(
                    Unit,
                    ComposableLambdas.instance(
                        ComposeContentLambda(content.asComposable<Function3<*, *, *, *>>(), boxScope, flags, 1),
                        true,
                        -1945019079
                    )
                )
                (owner as MeasurePolicy).measure(scope, measurables, constraints)
            }
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * The three fields are read into locals once, and each branch casts them to its own types; a
     * slot paired with values of other types fails at a cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        val changedFlags = flags
        val captured = content
        val receiver = owner
        when (slotIndex) {
            // Slot 0, like slots 5, 13, 14, 16 to 23 and the default, has no skip check here;
            // these pass the stored flags with bit 1 set through
            // ComposeSupport.updateChangedFlags, so flags 6 become 7 before that call.
            0 -> Canvas(
                receiver as Modifier,
                captured as DrawScope.() -> Unit,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            // The content gets the stored flags shifted right by 6 and masked with 0x70; flags 448
            // give 7 masked to 0, while flags 7168 give 112.
            1 -> {
                // This skip rule is shared by the skippable slots. With changed 2, masking with
                // 0xb gives 2, so a skipping composer jumps to the group end. With changed 3 the
                // result is 3, and the slot renders.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()).invoke(captured, composer, changedFlags shr 6 and 0x70)
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = receiver as HolderScope
                // The holder is remembered through this composer and written into the scope's
                // holderState before the content is invoked with that scope.
                val holder = StateSupport.rememberStateHolder(composer)
                scope.holderState.value = holder
                (captured.asComposable<Function3<Any?, Composer, Int, Unit>>()).invoke(scope, composer, changedFlags shl 3 and 0x70 or 8)
            }
            // The two branches open groups with different keys, so switching between fallback and
            // content replaces the group rather than reusing its slots; the single
            // endReplaceableGroup closes whichever group was opened.
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val function = captured as Function2<Composer, Int, Unit>?
                if (function == null) {
                    composer.startReplaceableGroup(1275643833)
                    FallbackContent.show(receiver as Modifier, composer, changedFlags shr 3 and 0xe)
                } else {
                    composer.startReplaceableGroup(1275643903)
                    function.invoke(composer, changedFlags shr 6 and 0xe)
                }
                composer.endReplaceableGroup()
            }
            5 -> InlineContent.children(
                receiver as RichText,
                captured as List<*>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val block = receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()
                val state = captured as State<*>
                // The state value must be a Number; it is converted to Float at each render, so
                // the block gets the value current at that render.
                block.invoke((state.value as Number).toFloat(), composer, changedFlags shr 6 and 0x70)
            }
            // Slots 7 and 9 unwrap the captured holder to its state or value, and pass the flags
            // shifted right by 9 and masked with 0x70.
            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()).invoke((captured as SlotState).state, composer, changedFlags shr 9 and 0x70)
            }
            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The captured content is wrapped in a ContentLambda remembered through this
                // composer and given the owner's body style; the fixed 48 is passed as the changed
                // flags.
                TextStyles.provide(
                    (receiver as TypeStyles).bodyStyle,
                    ComposableLambdas.remember(composer, 181426554, ContentLambda(captured as Function2<*, *, *>, changedFlags, 1)),
                    composer,
                    48
                )
            }
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()).invoke((captured as SlotValue).value, composer, changedFlags shr 9 and 0x70)
            }
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Provides the owner as a MaterialSetting through settingLocal around the captured
                // content, with the flags shifted right by 15, masked with 0x70 and or'ed with 8;
                // flags 0 give 8.
                LocalProviders.provide(
                    arrayOf<ProvidedValue<*>>(MaterialLocals.settingLocal provides (receiver as MaterialSetting)),
                    captured as Function2<Composer, Int, Unit>,
                    composer,
                    changedFlags shr 15 and 0x70 or 8
                )
            }
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val block = receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()
                ValueChecks.inspect(captured)
                // The checked captured value is passed on to the block.
                block.invoke(captured, composer, changedFlags shr 3 and 0x70)
            }
            // The content gets the captured list and the flags shifted right by 12, masked with
            // 0x70 and or'ed with 8.
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (receiver.asComposable<Function3<Any?, Composer, Int, Unit>>()).invoke(captured as List<*>, composer, changedFlags shr 12 and 0x70 or 8)
            }
            13 -> TextStyles.provide(
                receiver as TextAppearance,
                captured as Function2<Composer, Int, Unit>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            14 -> {
                val values = receiver as Array<ProvidedValue<*>>
                // copyOf gives the provider its own array rather than the captured one; the
                // ProvidedValue elements themselves are shared.
                LocalProviders.provide(
                    values.copyOf(),
                    captured as Function2<Composer, Int, Unit>,
                    composer,
                    ComposeSupport.updateChangedFlags(changedFlags or 1)
                )
            }
            // Unlike the other direct calls, this one or's in 1 after
            // ComposeSupport.updateChangedFlags rather than before it.
            15 -> (receiver as RestartableLambda).call(captured, composer, ComposeSupport.updateChangedFlags(changedFlags) or 1)
            // The owner is the AndroidComposeView whose composition locals are provided around the
            // captured content.
            16 -> ProvideAndroidCompositionLocals(
                receiver as AndroidComposeView,
                captured as Function2<Composer, Int, Unit>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            17 -> ComposeSupport.listContent(
                receiver as List<*>,
                captured as Collection<*>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            18 -> Screens.detailContent(
                receiver as ModelItem,
                captured as Function0<*>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            19 -> Screens.clickContent(
                receiver as Function0<*>,
                captured as Function2<*, *, *>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            20 -> Screens.mainContent(
                receiver as MainViewModel,
                captured as Function0<*>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            21 -> ItemViews.itemRow(
                receiver as DataItem,
                captured as Function1<*, *>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            22 -> ListViews.textRow(
                receiver as TextItem,
                captured as String,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            // Slot 2 also lands in the default branch if render is called directly, because only
            // invoke handles slot 2.
            23 -> ListViews.selectRow(
                receiver as SelectableItem,
                captured as Function1<*, *>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
            else -> ListViews.actionRow(
                receiver as Function0<*>,
                captured as Function1<*, *>,
                composer,
                ComposeSupport.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
