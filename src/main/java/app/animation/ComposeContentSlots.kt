/*
 * Packs many small Compose bodies into one three-argument function object, choosing the body by
 * the integer kind fixed at construction and giving it the single captured value. invoke casts its
 * untyped arguments to the types that kind expects and passes them to one of five helpers:
 * layoutChild for measure lambdas, measure for composable modifier factories, and lazyItemContent,
 * pairContent and boxedContent for composable content. Several kinds share a helper, and the
 * helper branches on kind again, so a kind number has to agree with both switches. The text-size
 * case links two instances: kind 3 builds a remembered TextMinSizeState and wraps it in a new kind
 * 2 instance that reads it at measure time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.animation

import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ComposedModifierFactory
import app.lambdas.ComposeHelpers
import app.ui.common.ConnectivityScreens
import app.ui.dialog.DialogRenderer
import app.model.Author
import app.model.Featured
import app.model.Schedule
import app.ui.theme.AppColors
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import kotlin.ranges.coerceIn

/**
 * Three-argument lambda shared by several call sites; [kind] selects which body runs
 * and [captured] is the value that body closes over.
 */
class ComposeContentSlots(
    val kind: Int,
    val captured: Any
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments to what its caller is expected to pass; a wrong type throws
     * ClassCastException before the body runs, and the Number cast on p3 throws even in branches
     * that discard the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Any kind without its own branch, not only 13, reaches the last branch and runs
        // lazyItemContent, which then takes its non-12 path.
        return when (kind) {
            0 -> layoutChild(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            1 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Kind 1 composes nothing: it opens and at once closes an empty replaceable group,
                // then returns the captured value as the result.
                composer.startReplaceableGroup(438406499)
                composer.endReplaceableGroup()
                captured
            }
            2 -> layoutChild(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            3 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Kinds 3, 4 and 5 share this path; measure switches on kind again to decide which
                // modifier to build around the receiver.
                val receiver = p1 as Modifier
                measure(receiver, composer)
            }
            4 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val receiver = p1 as Modifier
                measure(receiver, composer)
            }
            5 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val receiver = p1 as Modifier
                measure(receiver, composer)
            }
            8 -> {
                // Kinds 8 and 11 both land in boxedContent, which picks the icon body for 8 and
                // the header body for any other kind.
                boxedContent(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            9 -> {
                // Kinds 9 and 10 share pairContent; only kind 10 reads the pair, while kind 9
                // reads its text from the captured state.
                pairContent(p1 as Pair<*, *>, p2 as Composer)
                Unit
            }
            10 -> {
                pairContent(p1 as Pair<*, *>, p2 as Composer)
                Unit
            }
            11 -> {
                boxedContent(p1 as BoxScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            12 -> {
                lazyItemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            else -> {
                lazyItemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Every branch wraps its work in one replaceable group, and each remembered value follows the
     * same pattern: it is rebuilt and stored when any key reports changed or nothing has been
     * stored yet, and otherwise the stored value is reused.
     */
    @Suppress("UNCHECKED_CAST")
    fun measure(composer: Modifier, content: Composer): Modifier {
        val me = kind
        val composer2 = content

        val modifier2 = composer
        return when (me) {
            3 -> {
                // Minimum size of a text field, derived from its text style
                composer2.startReplaceableGroup(1582736677)
                val density = composer2.consume(LocalDensity)
                val fontFamilyResolver = composer2.consume(LocalFontFamilyResolver)
                val layoutDirection = composer2.consume(LocalLayoutDirection)
                val unresolvedStyle = captured as TextStyle

                composer2.startReplaceableGroup(511388516)
                // Uses the non-short-circuit or so that both changed() calls run on every pass,
                // each one comparing and storing its own key; with || the second key would not be
                // recorded whenever the first one changed.
                val styleChanged = composer2.changed(unresolvedStyle) or composer2.changed(layoutDirection)
                val rememberedStyle = composer2.rememberedValue()
                var styleValue: Any?
                if (styleChanged || rememberedStyle == Composer.Empty) {
                    // The resolved style is cached under the raw style and the layout direction,
                    // so it is only resolved again when one of those two changes.
                    styleValue = ComposeStatics.resolve(unresolvedStyle, layoutDirection)
                    composer2.updateRememberedValue(styleValue)
                } else {
                    styleValue = rememberedStyle
                }

                composer2.endReplaceableGroup()
                val style2 = styleValue as TextStyle

                composer2.startReplaceableGroup(511388516)
                val typefaceChanged = composer2.changed(fontFamilyResolver) or composer2.changed(style2)
                val rememberedTypeface = composer2.rememberedValue()
                var data: Any?
                if (typefaceChanged || rememberedTypeface == Composer.Empty) {
                    // A null weight, style or synthesis in the resolved style falls back to
                    // Normal, Normal and All before resolving, and the result is stored and read
                    // back as a State.
                    data = fontFamilyResolver.resolve(
                        style2.fontFamily,
                        style2.fontWeight ?: FontWeight.Normal,
                        style2.fontStyle ?: FontStyle.Normal,
                        style2.fontSynthesis ?: FontSynthesis.All
                    )
                    composer2.updateRememberedValue(data)
                } else {
                    data = rememberedTypeface
                }

                composer2.endReplaceableGroup()
                val typeface = data as State<*>

                composer2.startReplaceableGroup(-492369756)
                // This slot has no keys, so the TextMinSizeState is created only once for this
                // position and is then kept up to date by the comparison below.
                var rememberedSize = composer2.rememberedValue()
                if (rememberedSize == Composer.Empty) {
                    val initialTypeface = typeface.value
                    val created = TextMinSizeState()
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    // The first creation stores the unresolved style, so if resolving changed it,
                    // the comparison below finds style2 different and computes minSize again on
                    // that same first pass.
                    created.resolvedStyle = unresolvedStyle
                    created.typeface = initialTypeface
                    created.minSize = DefaultTextSize.compute(unresolvedStyle, density, fontFamilyResolver)
                    rememberedSize = created
                    composer2.updateRememberedValue(rememberedSize)
                }
                composer2.endReplaceableGroup()
                val state = rememberedSize as TextMinSizeState
                // The current typeface is read on every pass and compared with the stored one, so
                // a font that finishes loading later also triggers a recompute.
                val currentTypeface = typeface.value
                // Recompute the minimum size only when one of its inputs changed
                if (layoutDirection != state.layoutDirection || density != state.density ||
                    fontFamilyResolver != state.fontFamilyResolver || style2 != state.resolvedStyle ||
                    currentTypeface != state.typeface
                ) {
                    // Fields are overwritten on the remembered object itself, and the kind 2
                    // lambda below holds that same object, so its next measure reads the new
                    // minSize without a new state being stored.
                    state.layoutDirection = layoutDirection
                    state.density = density
                    state.fontFamilyResolver = fontFamilyResolver
                    state.resolvedStyle = style2
                    state.typeface = currentTypeface
                    state.minSize = DefaultTextSize.compute(style2, density, fontFamilyResolver)
                }

                // A new kind 2 instance is built on each composition, but every one of them wraps
                // the same remembered state.
                val entry = Modifier.layout(
                    ComposeContentSlots(2, state) as MeasureScope.(Measurable, Constraints) -> MeasureResult
                )

                composer2.endReplaceableGroup()
                entry
            }
            4 -> {
                // Magnifier whose source size is kept in remembered state
                composer2.startReplaceableGroup(1980580247)
                val density = composer2.consume(LocalDensity)
                composer2.startReplaceableGroup(-492369756)
                val rememberedSize = composer2.rememberedValue()
                var sizeValue: Any?
                if (rememberedSize == Composer.Empty) {
                    // The size state starts at IntSize.Zero and uses structural equality, so
                    // writing a size equal to the current one does not count as a change.
                    sizeValue = mutableStateOf(IntSize.Zero, structuralEqualityPolicy())
                    composer2.updateRememberedValue(sizeValue)
                } else {
                    sizeValue = rememberedSize
                }

                composer2.endReplaceableGroup()
                val magnifierSize = sizeValue as MutableState<*>

                val manager = captured as SelectionManager

                // The center lambda is rebuilt on every composition and is not remembered; it
                // holds the selection manager and the same size state object.
                val magnifierCenter = MagnifierCenterLambda(
                    manager,
                    6,
                    magnifierSize
                )
                composer2.startReplaceableGroup(511388516)
                // The size state object is itself remembered and never replaced, so after the
                // first pass only a density change rebuilds the size lambda.
                val magnifierChanged = composer2.changed(magnifierSize) or composer2.changed(density)
                val rememberedMagnifier = composer2.rememberedValue()
                var stateMachine: Any?
                if (magnifierChanged || rememberedMagnifier == Composer.Empty) {
                    stateMachine = MagnifierSizeLambda(
                        density,
                        magnifierSize,
                        1
                    )
                    composer2.updateRememberedValue(stateMachine)
                } else {
                    stateMachine = rememberedMagnifier
                }

                composer2.endReplaceableGroup()

                val factory = ComposedModifierFactory(
                    magnifierCenter,
                    2,
                    stateMachine as Function1<*, *>
                )
                // The composed modifier is chained onto the receiver modifier, so any modifiers
                // the caller already applied stay in front of it.
                val mod = ErrorReporterHelpers.withInspector(
                    modifier2,
                    NoInspectorInfo,
                    factory
                )

                composer2.endReplaceableGroup()
                mod
            }
            else -> {
                // Fills the width, aligns bottom-start and animates offset and width towards the target
                composer2.startReplaceableGroup(-398757863)
                // Width and offset each animate toward the targets in the captured SlideSpec and
                // use identical tween arguments with the shared easing, so the two move in step.
                val spec = captured as SlideSpec
                val easing = SlideSpecDefaults.spec
                val widthState = AnimationHelpers.animateState(spec.width, IntSizes.tween(250, 0, easing, 2), composer2, 0)

                val offsetTween = IntSizes.tween(250, 0, easing, 2)
                val offsetState = AnimationHelpers.animateState(spec.offset, offsetTween, composer2, 0)

                // The animated offset goes to the inner call and the animated width to the outer
                // one, both passed as raw Dp float values.
                val padded2 = androidx.compose.foundation.layout.d_2.n(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.q(
                            androidx.compose.foundation.layout.d_2.d(modifier2),
                            Alignment.BottomStart
                        ),
                        (offsetState.value as Dp).value
                    ),
                    (widthState.value as Dp).value
                )

                composer2.endReplaceableGroup()
                padded2
            }
        }
    }

    /**
     * The skip check masks n4 with 81 and flips the 16 bit, giving zero only when the masked bits
     * equal exactly 16. For example, n4 = 18 gives 0 because bit 2 lies outside the mask, while n4
     * = 17 gives 1. Only with a zero result, and only while the composer reports skipping, is the
     * body skipped with skipToGroupEnd.
     */
    fun lazyItemContent(content: LazyItemScope, composer: Composer, n4: Int) {
        val me = kind
        val composer2 = composer
        val any = captured

        when (me) {
            12 -> {
                val comp = composer2
                val changedBits = (n4 and 81) xor 16
                if (changedBits != 0 || !comp.skipping) {
                    // Kind 12 expects a FetchedPodcastsViewModel as its captured value and wraps
                    // it in a Retry before handing it to the divider.
                    PodcastsDivider(Retry(any as FetchedPodcastsViewModel, 0), composer2, 0)
                } else {
                    comp.skipToGroupEnd()
                }
            }
            else -> {
                val featured = composer2
                val changed = ((n4 and 81) xor 16) != 0
                if (changed || !featured.skipping) {
                    // Any other kind expects a Featured as its captured value; the content scope
                    // itself is not used by either body.
                    DialogRenderer.render(any as Featured, composer2, 8)
                } else {
                    featured.skipToGroupEnd()
                }
            }
        }
    }

    fun pairContent(content: Pair<*, *>, composer: Composer) {
        val base = Modifier
        val me = kind
        val composer2 = composer
        when (me) {
            9 -> {
                // The metadata is read from the captured state during composition, so the text
                // reflects whatever value the state holds at that moment.
                val metadata = (captured as State<*>).value as MediaMetadataCompat?
                val description = metadata?.description
                val title: CharSequence? = description?.F
                // Matches String.valueOf: a missing title becomes "null"
                val text = title.toString()
                // Kind 9 draws a single centred line at 10.sp in the app text colour, using the
                // primary style from LocalContentTextStyles.
                val modifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2.d(base),
                    24f,
                    0.0f,
                    2
                )
                val color = AppColors.textColor
                val fontSize = 10.sp
                val style = composer2.consume(LocalContentTextStyles).primary
                TextKt.Text(
                    text,
                    modifier,
                    color,
                    fontSize,
                    null,
                    null,
                    null,
                    1.sp,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer2,
                    12586416,
                    0,
                    64880
                )
            }
            else -> {
                // For this kind the captured value has to be a ColumnScope, because weight is only
                // available inside that scope; with true as its second argument the column fills
                // the weighted space.
                val modifier: Modifier = with(captured as ColumnScope) {
                    androidx.compose.foundation.layout.d_2.d(base).weight(1.0f, true)
                }
                val composer3 = composer2

                // Column node
                composer3.startReplaceableGroup(-483455358)
                // The column node opens two replaceable groups and a reusable node here, and they
                // all stay open while the row and texts are built; the endGroups call at the end
                // closes them, so any start added or removed here needs a matching change there.
                val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Alignment.Start, composer3)
                composer3.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer3.compoundKeyHash
                val columnLocals = composer3.currentCompositionLocalMap
                val nodeFactory = ComposeLayoutNode.constructorFactory
                val columnContent = androidx.compose.ui.layout.a_2.l(modifier)
                // The applier check result is computed once and reused for the row node below.
                val hasApplier = composer3.applier is Applier<*>
                if (!hasApplier) {
                    ComposeHelpers.invalidApplier()
                }
                composer3.startReusableNode()
                // When inserting, a new layout node is created from the factory; on recomposition
                // the node already in the slot table is reused.
                if (composer3.inserting) {
                    composer3.createNode(nodeFactory)
                } else {
                    composer3.useNode()
                }
                val setMeasurePolicy = ComposeLayoutNode.setMeasurePolicy
                ComposeNodeUpdater.set(composer3, columnMeasurePolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeLayoutNode.setResolvedCompositionLocals
                ComposeNodeUpdater.set(composer3, columnLocals, setCompositionLocals)
                val setKeyHash = ComposeLayoutNode.setCompositeKeyHash
                // The compound key hash is written only on insertion or when the remembered hash
                // differs from the current one, which avoids updating the node on every pass.
                if (composer3.inserting || composer3.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateKeyHash(columnKeyHash, composer3, columnKeyHash, setKeyHash)
                }
                // The materialized modifier content is applied before the row is built, so the row
                // becomes a child of this column node.
                ComposeOutlines.invokeMaterializer(
                    0,
                    columnContent,
                    ComposeOutlines.skippableUpdate(composer3, "composer", composer3),
                    composer3,
                    2058660585
                )

                // Row node
                val rowAlignment = Alignment.CenterVertically
                // The row repeats the column's node sequence with the bare Modifier and vertical
                // centring, reusing the same node factory and setters.
                composer3.startReplaceableGroup(693286680)
                val rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, rowAlignment, composer3)
                composer3.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer3.compoundKeyHash
                val rowLocals = composer3.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.a_2.l(base)
                if (!hasApplier) {
                    ComposeHelpers.invalidApplier()
                }
                composer3.startReusableNode()
                if (composer3.inserting) {
                    composer3.createNode(nodeFactory)
                } else {
                    composer3.useNode()
                }
                ComposeNodeUpdater.set(composer3, rowMeasurePolicy, setMeasurePolicy)
                ComposeNodeUpdater.set(composer3, rowLocals, setCompositionLocals)
                if (composer3.inserting || composer3.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateKeyHash(rowKeyHash, composer3, rowKeyHash, setKeyHash)
                }
                ComposeOutlines.invokeMaterializer(
                    0,
                    rowContent,
                    ComposeOutlines.skippableUpdate(composer3, "composer", composer3),
                    composer3,
                    2058660585
                )

                // The label text is drawn in the accent colour, and its modifier is built from the
                // secondary colour and RectangleShape.
                val label = StringResources.stringResource(2131820739, composer3)
                val contentColor = AppColors.secondaryColor
                val labelModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.a_2.e(base, contentColor, RectangleShape),
                    4f,
                    0.0f,
                    2
                )
                val accent = BrandColors.accent
                val textStyles = LocalContentTextStyles
                TextKt.Text(
                    label,
                    labelModifier,
                    accent,
                    10.sp,
                    null,
                    null,
                    null,
                    1.sp,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer3.consume(textStyles).primary,
                    composer3,
                    12585984,
                    0,
                    65392
                )
                DialogRenderer.horizontalSpacer(4, composer3, 6)
                // A null first element leaves the title empty instead of failing; the second
                // element of the pair is never read.
                val schedule = content.first as Schedule?
                val title = if (schedule != null) schedule.title() else ""
                val titleBase = androidx.compose.foundation.layout.d_2.d(base)
                if (!(1.0f > 0.0)) {
                    val message = ComposeOutlines.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // Weight 1 with fill true gives the title the row's remaining width after the
                // label and the 4 spacer.
                val titleModifier = titleBase.then(LayoutWeightElement(1.0f, true))
                TextKt.Text(
                    title,
                    titleModifier,
                    contentColor,
                    11.sp,
                    null,
                    null,
                    null,
                    1.sp,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer3.consume(textStyles).primary,
                    composer3,
                    12586368,
                    3120,
                    55152
                )
                // Closes the row
                ComposeOutlines.endGroups(composer3, false, true, false, false)
                DialogRenderer.verticalSpacer(6, composer3, 6)
                // The host name falls back to an empty string when either the schedule or its host
                // is null, so this line still composes without one.
                val hostName = (content.first as Schedule?)?.host?.name ?: ""
                TextKt.Text(
                    hostName,
                    androidx.compose.foundation.layout.d_2.d(base),
                    contentColor,
                    14.sp,
                    null,
                    null,
                    null,
                    0.3.sp,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer3.consume(textStyles).secondary,
                    composer3,
                    12586416,
                    3120,
                    55152
                )
                // Closes the column
                ComposeOutlines.endGroups(composer3, false, true, false, false)
            }
        }
    }

    /**
     * Both bodies use the same skip check as lazyItemContent, so the content is skipped only when
     * the masked bits of n3 equal 16 and the composer is skipping.
     */
    fun boxedContent(receiver: BoxScope, composer: Composer, n3: Int) {
        val me = kind
        val composer2 = composer

        when (me) {
            8 -> {
                val changed = ((n3 and 81) xor 16) != 0
                if (changed || !composer2.skipping) {
                    // Kind 8 expects an Artist as its captured value and loads its icon through
                    // painterResource; the content description is null.
                    ConnectivityScreens.icon(
                        ComposeHelpers.painterResource((captured as Artist).iconRes, composer2),
                        null,
                        Modifier,
                        0L,
                        composer2,
                        440,
                        8
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
            else -> {
                val changed = ((n3 and 81) xor 16) != 0
                if (changed || !composer2.skipping) {
                    val color = AppColors.textColor
                    // Any other kind expects an Author as its captured value and draws its header
                    // in the app text colour.
                    ErrorReporterHelpers.header(
                        null,
                        captured as Author,
                        null,
                        color,
                        composer2,
                        3136,
                        5
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Kind 0 passes the incoming constraints through unchanged, reports the child's own size and
     * leaves placement to a PlacementLambda that holds the captured AnimatedContentNode.
     */
    fun layoutChild(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        return when (kind) {
            0 -> {
                val placeable = measurable.measure(constraints)
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = PlacementLambda(placeable, 1, captured as AnimatedContentNode)
                )
            }
            else -> {
                androidx.compose.foundation.layout.d_2.a(Modifier, Float.NaN, Float.NaN)
                // The minimum size is packed into one Long, with width in the high 32 bits and
                // height in the low 32 bits. For example, a stored width of 100 and height of 40
                // measured under widths 0 to 80 and heights 0 to 200 becomes minWidth 80 and
                // minHeight 40.
                val minSize = (captured as TextMinSizeState).minSize
                // Raise the minimum width and height to the stored size, within the incoming bounds
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout reports the child's measured size, so a child that is already larger
                // than the minimum keeps its own size.
                scope.layout(placeable.width, placeable.height, placementBlock = PlaceableLambda(5, placeable))
            }
        }
    }
}
