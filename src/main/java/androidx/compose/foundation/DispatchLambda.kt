/*
 * Packs many small zero-argument callbacks into one class. The tag fixed at construction picks a
 * branch in invoke, and first and second carry the two captured values, which that branch casts to
 * the types it expects. Branches that only cause a side effect go through runAction and yield
 * Unit. Branches that produce a value return it directly, and the two map builders share
 * buildJsonPathToIndex. A tag with no branch in invoke or runAction ends in runAction's last
 * branch, which stores first, cast to a Pair, into the state held in second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(io.ktor.util.InternalAPI::class)

package androidx.compose.foundation

import H.*
import v1.*
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.getHorizontalPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize
import androidx.compose.runtime.collection.MutableVector
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.serialization.descriptors.SerialDescriptor
import app.model.Podcast
import app.model.Program
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import java.io.File
import java.util.Locale

/**
 * Several small lambda bodies sharing one class; [tag] selects the body that runs.
 */
class DispatchLambda : E6.p_2<Any?>, () -> Any? {
    /**
     * Fixed at construction and read by invoke, runAction and buildJsonPathToIndex to choose a
     * branch. Nothing checks its range, so any value without a branch of its own reaches the final
     * else cases.
     */
    @JvmField
    val tag: Int

    /**
     * The first captured value. Each branch casts it to its own type, so a tag built with values
     * of the wrong types fails with a ClassCastException only when invoked, not when constructed.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(node: LayoutNode, result: E6.D_2) : super(0) {
        tag = 10
        first = node
        second = result
    }

    /**
     * The parameter order is second, tag, first, which differs from the field order, so swapped
     * arguments change which value each branch casts.
     */
    constructor(second: Any?, tag: Int, first: Any?) : super(0) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Returns Unit for the side-effect tags, a Rect or null for 3, true for 5, an Offset for 6, a
     * map for 17 and 21, and an array of names for 22. Tags 19 and 20 always throw through
     * resolveJsonDescriptor.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                runAction()
                return Unit
            }

            // A lazy list's or pager's scroll range maximum for the semantics (one past the item
            // count while the state can scroll forward): the library's own semantic state of 1.5,
            // which held the state; 1.7's keeps it private and reports maxScrollOffset instead.
            1 -> throw UnsupportedOperationException("LazyLayoutSemanticState")

            // PagerLazyLayoutItemProvider(state, intervalContent, NearestRangeKeyIndexMap(…)) is private
            // to foundation: the library builds its own item provider.
            2 -> throw UnsupportedOperationException("PagerLazyLayoutItemProvider")

            // A Rect captured in second wins. Otherwise the result is the node's own size placed
            // at the origin: for example, a 300×40 layout gives Rect(0, 0, 300, 40).
            3 -> {
                var bounds = second as Rect?
                if (bounds == null) {
                    val node = first as Modifier.Node
                    // The isAttached guard keeps the require call from running on a detached node,
                    // which instead yields null, so the method returns null.
                    val coordinates = if (node.isAttached) node.requireLayoutCoordinates() else null
                    if (coordinates != null) {
                        val size = coordinates.size.toSize()
                        bounds = Rect(Offset.Zero, size)
                    }
                }
                return bounds
            }

            4 -> {
                runAction()
                return Unit
            }

            // Forwards the imeAction configured in the ImeOptions in first to the state's
            // onImeActionPerformed callback. It returns true whatever the callback does.
            5 -> {
                val callback = (second as LegacyTextFieldState).onImeActionPerformed
                val action = (first as ImeOptions).imeAction
                callback.invoke(action)
                return true
            }

            6 -> {
                val manager = second as TextFieldSelectionManager
                // The width of the IntSize held in the state in first, used below as the limit for
                // how far the drag may stray from the line.
                val containerSize = ((first as androidx.compose.runtime.MutableState<Any?>).value as androidx.compose.ui.unit.IntSize).width
                // Position of the magnifier, kept within the current line of text.
                val position: Offset = run search@{
                    // An empty text skips the whole search and yields the fallback Offset.Unspecified.
                    if (manager.value.annotatedString.text.length != 0) {
                        // With no handle being dragged, handleIndex stays -1 and the search ends
                        // in Offset.Unspecified.
                        val handle = manager.draggingHandle
                        // The handle enum's when-mapping: Cursor 1, SelectionStart 2, SelectionEnd 3.
                        val handleIndex = if (handle == null) -1 else handle.ordinal + 1
                        if (handleIndex != -1) {
                            val selectionEdge: Long = when (handleIndex) {
                                // Handles mapped to 1 or 2 use the start of the selection.
                                1, 2 -> manager.value.selection.start.toLong()
                                // A handle mapped to 3 uses the end.
                                3 -> manager.value.selection.end.toLong()
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The selection edge is a position in the original text. Mapping it
                            // through offsetMapping gives the position in the transformed text
                            // that the layout measures.
                            var offset = manager.offsetMapping.originalToTransformed(selectionEdge.toInt())
                            val textState = manager.state
                            // A null at any step of this chain (state, layout result, text,
                            // delegate text, coordinates or drag position) drops through to the
                            // fallback Offset.Unspecified.
                            if (textState != null) {
                                val layoutResult = textState.layoutResult
                                if (layoutResult != null) {
                                    val textLayout = layoutResult.value
                                    if (textLayout != null) {
                                        val textState1 = manager.state
                                        if (textState1 != null) {
                                            val textDelegate = textState1.textDelegate
                                            if (textDelegate != null) {
                                                val text = textDelegate.text
                                                if (text != null) {
                                                    // Keeps the offset on a real character before asking
                                                    // for its bounding box: for example, offset 10 in a
                                                    // 10-character text becomes 9.
                                                    offset = offset.coerceIn(IntRange(0, text.length - 1))
                                                    // Only the vertical centre of this box is used, as
                                                    // the y of the result; the x comes from the clamped
                                                    // drag.
                                                    val boxTopLeft = textLayout.getBoundingBox(offset).center
                                                    val textState2 = manager.state
                                                    if (textState2 != null) {
                                                        val innerCoordinates = textState2.layoutCoordinates
                                                        if (innerCoordinates != null) {
                                                            val layoutResult1 = textState2.layoutResult
                                                            if (layoutResult1 != null) {
                                                                val layoutCoordinates = layoutResult1.innerTextFieldCoordinates
                                                                if (layoutCoordinates != null) {
                                                                    val dragPosition = manager.currentDragPosition
                                                                    if (dragPosition != null) {
                                                                        // Maps the drag position from the state's
                                                                        // layoutCoordinates into the layout result's
                                                                        // innerTextFieldCoordinates. This is the space in
                                                                        // which it is compared with the line's horizontal
                                                                        // edges.
                                                                        val dragX = layoutCoordinates.localPositionOf(innerCoordinates, dragPosition).x
                                                                        val line = textLayout.getLineForOffset(offset)
                                                                        val lineStart = textLayout.getLineStart(line)
                                                                        // With visibleEnd set to true, the line end excludes
                                                                        // trailing whitespace and line breaks, so the clamp
                                                                        // stops at the last visible character.
                                                                        val lineEnd = textLayout.getLineEnd(line, true)
                                                                        // A start after the end marks a reversed selection.
                                                                        // The flag is passed unchanged to both edge lookups.
                                                                        val reversed = manager.value.selection.start >
                                                                            manager.value.selection.end
                                                                        val startEdge = textLayout.getHorizontalPosition(lineStart, true, reversed)
                                                                        val endEdge = textLayout.getHorizontalPosition(lineEnd, false, reversed)
                                                                        // min and max keep the range ordered when startEdge
                                                                        // lies to the right of endEdge, as in right-to-left
                                                                        // lines. For example, edges 120 and 20 with dragX
                                                                        // 150 clamp to 120.
                                                                        val clampedX = dragX.coerceIn(
                                                                            Math.min(startEdge, endEdge),
                                                                            Math.max(startEdge, endEdge)
                                                                        )
                                                                        // When the drag is more than half the container
                                                                        // width away from the line, the fallback is used
                                                                        // instead. For example, a width of 200 gives a
                                                                        // limit of 100.
                                                                        if (!(Math.abs(dragX - clampedX) > containerSize / 2)) {
                                                                            // Converts the clamped point back into the state's
                                                                            // layoutCoordinates, the reverse of the mapping
                                                                            // applied to the drag position.
                                                                            return@search innerCoordinates.localPositionOf(
                                                                                layoutCoordinates,
                                                                                Offset(clampedX, boxTopLeft.y)
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Offset.Unspecified
                }
                return position
            }

            7 -> {
                runAction()
                return Unit
            }

            8 -> {
                runAction()
                return Unit
            }

            10 -> {
                runAction()
                return Unit
            }

            11 -> {
                runAction()
                return Unit
            }

            12 -> {
                runAction()
                return Unit
            }

            13 -> {
                runAction()
                return Unit
            }

            // The file of a preferencesDataStore delegate (filesDir/datastore/<name>.preferences_pb under
            // the application context): datastore-preferences' delegate is not in the build.
            14 -> throw UnsupportedOperationException("PreferenceDataStoreSingletonDelegate")

            15 -> {
                runAction()
                return Unit
            }

            16 -> {
                runAction()
                return Unit
            }

            17 -> {
                return buildJsonPathToIndex()
            }

            // A serializers module's contextual provider: private to kotlinx.serialization.
            18 -> throw UnsupportedOperationException("ContextualProvider")

            // Both tags defer to resolveJsonDescriptor, which always throws.
            19, 20 -> {
                return resolveJsonDescriptor()
            }

            // Tag 21 reaches the else branch of buildJsonPathToIndex, the descriptor's
            // name-to-index map, while tag 17 reaches its Ktor branch.
            21 -> {
                return buildJsonPathToIndex()
            }

            // Builds the JSON name of each element of the descriptor in second with the naming
            // strategy in first. A descriptor with no elements returns an empty array without
            // casting first.
            22 -> {
                val descriptor = second as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    val strategy = first as kotlinx.serialization.json.JsonNamingStrategy
                    for (i in 0 until count) {
                        names[i] = strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                    }
                }
                // The array holds each element's name as given by the strategy.
                return names
            }

            23 -> {
                runAction()
                return Unit
            }

            24 -> {
                runAction()
                return Unit
            }

            25 -> {
                runAction()
                return Unit
            }

            26 -> {
                runAction()
                return Unit
            }

            27 -> {
                runAction()
                return Unit
            }

            28 -> {
                runAction()
                return Unit
            }

            else -> {
                runAction()
                return Unit
            }
        }
    }

    /**
     * Holds the side-effect bodies that invoke forwards to. Here 11, 12, 13 and 16 throw, and any
     * tag without a branch writes first into the state in second.
     */
    fun runAction() {
        when (tag) {
            0 -> {
                // FocusableNode's pinnable container, read under observation.
                (second as E6.D_2).C = (first as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
                return
            }

            // Only selection and composition are compared, so a newValue that differs just in its
            // text is not written to the state.
            4 -> {
                val newValue = second as TextFieldValue
                val state = first as androidx.compose.runtime.MutableState<Any?>
                // Writes the state only when the selection or the composition differs. An equal
                // value leaves the state untouched.
                if (newValue.selection != (state.value as TextFieldValue).selection ||
                    newValue.composition != (state.value as TextFieldValue).composition
                ) {
                    state.value = newValue
                }
                return
            }

            // Runs the cache-draw node's block with the CacheDrawScope in first as its receiver.
            7 -> {
                (second as CacheDrawModifierNodeImpl).block.invoke(first as CacheDrawScope)
                return
            }

            // Stores the properties fetched from the focus target in first into C of the holder in
            // second.
            8 -> {
                (second as E6.D_2).C = (first as FocusTargetNode).fetchFocusProperties()
                return
            }

            // Walks the layout node's modifier chain from the tail toward the head, applying every
            // SemanticsModifierNode found to the configuration held in result.C. Bit 8 of kindSet
            // is the flag tested before a node is inspected.
            10 -> {
                val nodes = (first as LayoutNode).nodes
                val result = second as E6.D_2
                // The head's aggregateChildKindSet covers the whole chain, so when bit 8 is
                // missing there the walk is skipped entirely.
                if ((nodes.head.aggregateChildKindSet and 8) != 0) {
                    var childNode: Modifier.Node? = nodes.tail
                    while (childNode != null) {
                        if ((childNode.kindSet and 8) != 0) {
                            // The inner loop flattens delegates: node is the entry being
                            // inspected, and stack holds entries waiting their turn.
                            var node: Modifier.Node? = childNode
                            var stack: MutableVector<Modifier.Node>? = null
                            while (node != null) {
                                if (node is SemanticsModifierNode) {
                                    // A clearing node replaces result.C with a fresh
                                    // configuration, dropping everything that nodes nearer the
                                    // tail had already applied.
                                    if (node.shouldClearDescendantSemantics) {
                                        val config = SemanticsConfiguration()
                                        result.C = config
                                        config.isClearingSemantics = true
                                    }
                                    // The cast assumes that result.C holds a
                                    // SemanticsConfiguration at this point.
                                    if (node.shouldMergeDescendantSemantics) {
                                        (result.C as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                    }
                                    with(node) { (result.C as SemanticsConfiguration).applySemantics() }
                                } else if ((node.kindSet and 8) != 0 && node is DelegatingNode) {
                                    var delegate = node.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // The first matching delegate becomes node without
                                            // using the stack. For example, with matching
                                            // delegates A then B, A first becomes node; when B
                                            // arrives, A and B are both pushed, and B is popped
                                            // first.
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, continue inspects that delegate at
                                    // once instead of taking an entry from the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // An absent or empty stack ends the inner walk for this chain
                                // entry, and the walk moves on to the parent.
                                node = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
                            }
                        }
                        // Nodes are visited from the tail through the parent link until it is null.
                        childNode = childNode.parent
                    }
                }
                return
            }

            // 11 and 12: a lookahead pass's and a measure pass's layoutChildren (placement orders reset,
            // children placed, unplaced ones reported); 13: a coordinator's drawContainedDrawModifiers.
            // Those members are private to Compose UI's LayoutNodeLayoutDelegate and NodeCoordinator:
            // the library runs its own.
            11 -> throw UnsupportedOperationException("LookaheadPassDelegate.layoutChildren")

            12 -> throw UnsupportedOperationException("MeasurePassDelegate.layoutChildren")

            13 -> throw UnsupportedOperationException("NodeCoordinator.drawContainedDrawModifiers")

            // Pops the dialog entry in first from the DialogNavigator in second, passing false for
            // savedState.
            15 -> {
                (second as DialogNavigator).popBackStack(first as NavBackStackEntry, false)
                return
            }

            // A constraint tracker's listener removal (synchronized; the last one stops tracking), from
            // work-runtime 2.9's constraint flow: the build has 2.8.1, whose controller keeps its tracker
            // private.
            16 -> throw UnsupportedOperationException("ConstraintTracker.removeListener")

            // Unregisters the network callback in first from the ConnectivityManager in second.
            23 -> {
                (second as ConnectivityManager).unregisterNetworkCallback(first as ConnectivityManager.NetworkCallback)
                return
            }

            // Calls l() on the controller in second before the call that receives the controller
            // together with the string in first.
            24 -> {
                val navController: androidx.navigation.NavController = second as v1.C_2
                navController.l()
                v1.q_2.k(navController, first as String, null, 6)
                return
            }

            // Calls l() on the controller in second, then logs out through the AccountViewModel in
            // first.
            25 -> {
                (second as v1.C_2).l()
                (first as AccountViewModel).logout()
                return
            }

            // Runs the function in second before the one in first and discards both results.
            26 -> {
                (second as () -> Any?).invoke()
                (first as () -> Any?).invoke()
                return
            }

            // Calls the callback in first only when the view model has a current item and that
            // item has a primaryProgram; otherwise nothing happens.
            27 -> {
                val podcast = (second as MainViewModel).findCurrentItem()
                var program: Program? = null
                if (podcast != null) {
                    program = podcast.primaryProgram
                }
                if (podcast != null && program != null) {
                    (first as (Program, Podcast) -> Unit).invoke(program, podcast)
                }
                return
            }

            // Like tag 27, but with the podcast captured directly: a podcast without a
            // primaryProgram is skipped.
            28 -> {
                val podcast = second as Podcast
                val program = podcast.primaryProgram
                if (program != null) {
                    (first as (Program, Podcast) -> Unit).invoke(program, podcast)
                }
                return
            }

            else -> {
                (second as androidx.compose.runtime.MutableState<Any?>).value = first as Pair<*, *>
                return
            }
        }
    }

    /**
     * 19: an enum serializer's descriptor (the one it was given, else one built from its constants);
     * 20: its unmarked descriptor. EnumSerializer keeps its constants and descriptor private to
     * kotlinx.serialization, which builds its own.
     */
    fun resolveJsonDescriptor(): SerialDescriptor = throw UnsupportedOperationException("EnumSerializer.descriptor")

    /**
     * Tag 17 copies Ktor string values into a map. Every other tag builds a map from names to
     * element indices for the descriptor in second, using the configuration of the Json in first.
     */
    fun buildJsonPathToIndex(): Map<*, *> {
        when (tag) {
            17 -> {
                val map: Map<*, *>
                // Ktor's string values: with case-insensitive names the entries are copied into a
                // CaseInsensitiveMap; otherwise toMap builds the map.
                if ((second as io.ktor.util.StringValuesImpl).caseInsensitiveName) {
                    // Copying into a CaseInsensitiveMap makes later lookups ignore the case of
                    // names, while toMap in the other branch keeps keys exactly as given.
                    val copy = io.ktor.util.CaseInsensitiveMap<Any?>()
                    map = copy
                    copy.putAll(first as Map<String, Any?>)
                } else {
                    map = (first as Map<*, *>).toMap()
                }
                return map
            }

            else -> {
                val descriptor = second as SerialDescriptor
                val json = first as kotlinx.serialization.json.Json
                // LinkedHashMap keeps insertion order: for each element, its alternative names
                // come first, then its own name.
                val map = LinkedHashMap<String, Int>()
                // Lowercase matching applies only when decodeEnumsCaseInsensitive is set and the
                // descriptor kind is ENUM.
                val flag = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM
                // The strategy is whatever d7.o_2.d returns for this descriptor and Json. It is
                // consulted only when names are not lowercased.
                val strategy = d7.o_2.d(descriptor, json)
                val length = descriptor.elementsCount
                // Each index maps from every alternative name and, when lowercasing, from its
                // lowercased element name, or else from its strategy-transformed element name.
                for (i in 0 until length) {
                    // singleOrNull gives null both when an element has no JsonNames annotation and
                    // when it has several, so alternative names come only from a single
                    // annotation.
                    val annotationsList = (descriptor.getElementAnnotations(i) as Iterable<*>).filterIsInstance<kotlinx.serialization.json.JsonNames>()
                    val jsonNames = annotationsList.singleOrNull()
                    if (jsonNames != null) {
                        val alternativeNames = jsonNames.names
                        if (alternativeNames != null) {
                            for (string in alternativeNames) {
                                // Locale.ROOT makes lowercasing independent of the device locale,
                                // so a name lowercases the same on every device.
                                val j = if (flag) string.lowercase(Locale.ROOT) else string
                                // Each name and index pair is added through d7.o_2.a, the same
                                // call used for the element names below.
                                d7.o_2.a(map, descriptor, j, i)
                            }
                        }
                    }
                    // Without lowercasing, the element's own name is added here only through a naming strategy.
                    val name = if (flag) {
                        // For example, an element named "Active" at index 2 is entered as "active"
                        // mapping to 2.
                        descriptor.getElementName(i).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                    } else null
                    if (name != null) {
                        d7.o_2.a(map, descriptor, name, i)
                    }
                }
                // An empty result returns emptyMap() instead of the new map.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }
}
