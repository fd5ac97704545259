package androidx.compose.foundation

import H.*
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.node.a_2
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
    @JvmField
    val tag: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(node: a_2, result: E6.D_2) : super(0) {
        // Fixed tag 10 makes runAction walk the children of this node and write the result into
        // result.C.
        tag = 10
        first = node
        second = result
    }

    /**
     * Parameter order is second, tag, first, which differs from the field order.
     */
    constructor(second: Any?, tag: Int, first: Any?) : super(0) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                runAction()
                return Unit
            }

            1 -> {
                val itemInfo = (second as () -> Any?).invoke() as w.u_2
                val provider = first as v.d_2
                val scrollState = provider.c
                val canScroll = when (provider.a) {
                    0 -> (scrollState as v.E_2).d()
                    else -> (scrollState as x.H_2).d()
                }
                // The value is one past itemInfo.c() while the state can scroll; otherwise it
                // falls back to provider.a().
                return if (canScroll) itemInfo.c() + 1.0f else provider.a()
            }

            2 -> {
                val layoutInfo = (second as H.t1_2<Any?>).value as x.r_2
                val pagerState = first as x.H_2
                val itemProvider = player.ui.S_2(pagerState.d.f.value as IntRange, layoutInfo)
                return x.s_2(pagerState, layoutInfo, itemProvider)
            }

            3 -> {
                var bounds = second as W.d_2?
                if (bounds == null) {
                    val coordinates = (first as y.g_2).M0()
                    if (coordinates != null) {
                        val size = c5.l0_2.f0(coordinates.G())
                        bounds = n4.a_2.M(W.c_2.c, size)
                    }
                }
                return bounds
            }

            4 -> {
                runAction()
                return Unit
            }

            5 -> {
                val callback = (second as B.K0_2).s
                val action = (first as z0.n_2).e
                callback.invoke(z0.m_2(action))
                return true
            }

            6 -> {
                val manager = second as D.z_2
                val containerSize = ((first as H.o0_2<Any?>).value as F0.i_2).a
                // Position of the magnifier, kept within the current line of text.
                val position: Long = run search@{
                    // An empty text skips the whole search and yields the fallback W.c_2.e.
                    if (manager.j().a.a.length != 0) {
                        val handle = manager.o.value as B.P_2?
                        val handleIndex = if (handle == null) -1 else D.C_2.`$SwitchMap$B$P_2`[handle.ordinal]
                        if (handleIndex != -1) {
                            val selectionEdge: Long = when (handleIndex) {
                                // The selection is packed into one Long: the high 32 bits hold the
                                // start and the low 32 bits hold the end. Handles mapped to 1 or 2
                                // use the start.
                                1, 2 -> manager.j().b shr 32
                                // A handle mapped to 3 uses the end, taken from the low 32 bits.
                                3 -> manager.j().b and 0xffffffffL
                                else -> throw q6.k_2(0)
                            }
                            var offset = manager.b.c(selectionEdge.toInt())
                            val textState = manager.d
                            if (textState != null) {
                                val layoutResult = textState.c()
                                if (layoutResult != null) {
                                    val textLayout = layoutResult.a
                                    if (textLayout != null) {
                                        val textState1 = manager.d
                                        if (textState1 != null) {
                                            val textDelegate = textState1.a
                                            if (textDelegate != null) {
                                                val text = textDelegate.a
                                                if (text != null) {
                                                    // Keeps the offset a valid character index, from 0
                                                    // to length - 1, before the layout is queried.
                                                    offset = offset.coerceIn(IntRange(0, text.length - 1))
                                                    val boxTopLeft = textLayout.b(offset).a()
                                                    val textState2 = manager.d
                                                    if (textState2 != null) {
                                                        val innerCoordinates = textState2.g
                                                        if (innerCoordinates != null) {
                                                            val layoutResult1 = textState2.c()
                                                            if (layoutResult1 != null) {
                                                                val layoutCoordinates = layoutResult1.b
                                                                if (layoutCoordinates != null) {
                                                                    val dragPosition = manager.p.value as W.c_2?
                                                                    if (dragPosition != null) {
                                                                        val dragX = W.c_2.d(
                                                                            layoutCoordinates.w(innerCoordinates, dragPosition.a)
                                                                        )
                                                                        val line = textLayout.f(offset)
                                                                        val lineStart = textLayout.j(line)
                                                                        val lineEnd = textLayout.e(line, true)
                                                                        // The selection counts as reversed when its start
                                                                        // lies after its end, so the line edges are computed
                                                                        // in that direction.
                                                                        val reversed = (manager.j().b shr 32).toInt() >
                                                                            (manager.j().b and 0xffffffffL).toInt()
                                                                        val startEdge = N6.G_2.v(textLayout, lineStart, true, reversed)
                                                                        val endEdge = N6.G_2.v(textLayout, lineEnd, false, reversed)
                                                                        // Keeps the drag x between the two line edges
                                                                        // whichever order they come in.
                                                                        val clampedX = dragX.coerceIn(
                                                                            Math.min(startEdge, endEdge),
                                                                            Math.max(startEdge, endEdge)
                                                                        )
                                                                        // When the drag is more than half the container
                                                                        // width (high 32 bits of containerSize) away from
                                                                        // the line, the fallback is used instead. For
                                                                        // example, a width of 200 gives a limit of 100.
                                                                        if (!(Math.abs(dragX - clampedX) > (containerSize shr 32).toInt() / 2)) {
                                                                            return@search innerCoordinates.w(
                                                                                layoutCoordinates,
                                                                                Y3.e_2.k(clampedX, W.c_2.e(boxTopLeft))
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
                    // Reached whenever any step above is missing or the drag is too far away.
                    W.c_2.e
                }
                return W.c_2(position)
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

            14 -> {
                val context = second as Context
                val name = (first as f1.b_2).a
                val fileName = "$name.preferences_pb"
                // For name "settings" this is filesDir/datastore/settings.preferences_pb under the
                // application context.
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }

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

            18 -> {
                return b7.k_2((second as b7.r_2).b.invoke(first as K6.c_2) as X6.b_2)
            }

            19, 20 -> {
                return resolveJsonDescriptor()
            }

            21 -> {
                return buildJsonPathToIndex()
            }

            22 -> {
                val descriptor = second as Z6.g_2
                val count = descriptor.e()
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.f(0)
                    A1.d_2.B(first)
                    throw NullPointerException()
                }
                // Reached only when the descriptor has no elements, so the array is empty.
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

    fun runAction() {
        when (tag) {
            0 -> {
                (second as E6.D_2).C = m0.h_2.p(first as androidx.compose.foundation.V_2, k0.W_2.a)
                return
            }

            4 -> {
                val newValue = second as z0.G_2
                val state = first as H.o0_2<Any?>
                // Writes the state only when b differs, as judged by t0.B_2.a, or when c_3
                // differs. An equal value leaves the state untouched.
                if (!t0.B_2.a(newValue.b, (state.value as z0.G_2).b) ||
                    newValue.c_3 != (state.value as z0.G_2).c_3
                ) {
                    state.value = newValue
                }
                return
            }

            7 -> {
                (second as U.c_2).R.invoke(first as U.d_2)
                return
            }

            8 -> {
                (second as E6.D_2).C = (first as V.q_2).M0()
                return
            }

            10 -> {
                val nodes = (first as a_2).a0
                val result = second as E6.D_2
                // Bit 8 in the aggregate flags shows whether any node in the chain carries that
                // kind. Without it the walk is skipped.
                if ((nodes.e.F and 8) != 0) {
                    var childNode: S.o_2? = nodes.d
                    while (childNode != null) {
                        if ((childNode.E and 8) != 0) {
                            var node: S.o_2? = childNode
                            var stack: I.h_2? = null
                            while (node != null) {
                                // For such a node, p0() starts a fresh config marked E, r0() sets
                                // D on the current config, and then the node writes its own
                                // entries.
                                if (node is m0.s0_2) {
                                    if (node.p0()) {
                                        val config = r0.j_2()
                                        result.C = config
                                        config.E = true
                                    }
                                    if (node.r0()) {
                                        (result.C as r0.j_2).D = true
                                    }
                                    node.D(result.C as r0.j_2)
                                } else if ((node.E and 8) != 0 && node is m0.p_2) {
                                    // Delegates carrying bit 8 are counted. Exactly one is
                                    // followed directly; with more, all of them go onto a stack.
                                    var delegate = node.Q
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.E and 8) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack starts with room for 16 entries.
                                                    stack = I.h_2(arrayOfNulls<S.o_2>(16))
                                                }
                                                // Once a second delegate appears, the first one,
                                                // held in node, is pushed so it is not lost.
                                                if (node != null) {
                                                    stack.b(node)
                                                    node = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.H_3
                                    }
                                    if (count == 1) {
                                        // A single delegate is processed next without popping the
                                        // stack.
                                        continue
                                    }
                                }
                                // Pops the next pending node. An empty or absent stack yields null
                                // and ends this child.
                                node = m0.h_2.f(stack)
                            }
                        }
                        // Children are visited through the G link until it is null.
                        childNode = childNode.G
                    }
                }
                return
            }

            11 -> {
                val lookaheadDelegate = second as m0.M_2
                val layoutState = lookaheadDelegate.X
                layoutState.i = 0
                val children = layoutState.a.v()
                val size = children.E
                if (size > 0) {
                    val content = children.C
                    var index = 0
                    do {
                        // Throws if a child has no o; every child is expected to have one here.
                        val child = (content[index] as a_2).b0.o!!
                        child.I = child.J
                        child.J = Int.MAX_VALUE
                        if (child.K == m0.H_2.InLayoutBlock) {
                            // InLayoutBlock usage is reset before layout so only this pass can set
                            // it again.
                            child.K = m0.H_2.NotUsed
                        }
                    } while (++index < size)
                }
                // D is called with E before the children are laid out and with F afterwards,
                // bracketing the pass.
                lookaheadDelegate.D(m0.g_2.E)
                (first as m0.S_2).B0().f()
                val children1 = lookaheadDelegate.X.a.v()
                val size1 = children1.E
                if (size1 > 0) {
                    val content1 = children1.C
                    var index = 0
                    do {
                        val child = (content1[index] as a_2).b0.o!!
                        val previousOrder = child.I
                        val currentOrder = child.J
                        // A child whose order changed and still holds Int.MAX_VALUE was not placed
                        // in this pass, so t0() is called on it.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            child.t0()
                        }
                    } while (++index < size1)
                }
                lookaheadDelegate.D(m0.g_2.F)
                return
            }

            12 -> {
                val measureDelegate = second as m0.O_2
                val layoutState = measureDelegate.Z
                layoutState.j = 0
                val children = layoutState.a.v()
                val size = children.E
                if (size > 0) {
                    val content = children.C
                    var index = 0
                    do {
                        val child = (content[index] as a_2).b0.n
                        child.I = child.J
                        child.J = Int.MAX_VALUE
                        if (child.M == m0.H_2.InLayoutBlock) {
                            child.M = m0.H_2.NotUsed
                        }
                    } while (++index < size)
                }
                measureDelegate.D(m0.g_2.H)
                (first as a_2).a0.b.B0().f()
                val owner = measureDelegate.Z.a
                val children1 = owner.v()
                val size1 = children1.E
                if (size1 > 0) {
                    val content1 = children1.C
                    var index = 0
                    do {
                        val child = content1[index] as a_2
                        // A child whose saved order differs from its current one makes the owner
                        // call J() and y(). If the child was not placed at all, t0() is also
                        // called.
                        if (child.b0.n.I != child.t()) {
                            owner.J()
                            owner.y()
                            if (child.t() == Int.MAX_VALUE) {
                                child.b0.n.t0()
                            }
                        }
                    } while (++index < size1)
                }
                measureDelegate.D(m0.g_2.I)
                return
            }

            13 -> {
                (second as m0.d0_2).M0(first as X.o_2)
                return
            }

            15 -> {
                (second as androidx.navigation.compose.n_2).e(first as v1.l_2, false)
                return
            }

            16 -> {
                val tracker = (second as U1.d_2).a
                val listener = first as U1.b_2
                // Removal and the emptiness check happen under tracker.c, so only the removal of
                // the last listener reaches tracker.d().
                synchronized(tracker.c) {
                    // remove returns false for an unknown listener, so tracker.d() is not called a
                    // second time.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return
            }

            23 -> {
                (second as ConnectivityManager).unregisterNetworkCallback(first as ConnectivityManager.NetworkCallback)
                return
            }

            24 -> {
                val navController: v1.q_2 = second as v1.C_2
                // l() runs before the navigation to the route held in first.
                navController.l()
                v1.q_2.k(navController, first as String, null, 6)
                return
            }

            25 -> {
                (second as v1.C_2).l()
                (first as AccountViewModel).refresh()
                return
            }

            26 -> {
                (second as () -> Any?).invoke()
                (first as () -> Any?).invoke()
                return
            }

            27 -> {
                val podcast = (second as MainViewModel).currentPodcast()
                var program: Program? = null
                if (podcast != null) {
                    program = podcast.program()
                }
                // The callback runs only when both a podcast and its program exist.
                if (podcast != null && program != null) {
                    (first as (Program, Podcast) -> Unit).invoke(program, podcast)
                }
                return
            }

            28 -> {
                val podcast = second as Podcast
                val program = podcast.program()
                if (program != null) {
                    (first as (Program, Podcast) -> Unit).invoke(program, podcast)
                }
                return
            }

            else -> {
                (second as H.o0_2<Any?>).value = first as Pair<*, *>
                return
            }
        }
    }

    fun resolveJsonDescriptor(): Z6.g_2 {
        when (tag) {
            19 -> {
                val serializer = second as app.ui.dialog2.D_2
                // A descriptor already held by the serializer is reused; otherwise one is built
                // from the enum constants in declaration order.
                var descriptor = serializer.d as Z6.g_2?
                if (descriptor == null) {
                    val serialName = first as String
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = app.ui.dialog2.C_2(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        // Elements are added under each constant's name with false.
                        enumDescriptor.m(value.name, false)
                    }
                }
                return descriptor
            }

            else -> return M4.b_2.P(
                second as String,
                Z6.p_2.d,
                emptyArray<Z6.g_2>(),
                Z6.h_2(1, first as app.ui.dialog2.D_2)
            )
        }
    }

    fun buildJsonPathToIndex(): Map<*, *> {
        when (tag) {
            17 -> {
                val map: Map<*, *>
                // When b is set, the entries are copied into a new d6.d_2; otherwise r6.T_2.j
                // builds the map.
                if ((second as d6.m_2).b) {
                    val copy = d6.d_2()
                    map = copy
                    copy.putAll(first as Map<Any?, Any?>)
                } else {
                    map = r6.T_2.j(first as Map<*, *>)
                }
                return map
            }

            else -> {
                val descriptor = second as Z6.g_2
                val json = first as c7.c_2
                val map = LinkedHashMap<String, Int>()
                // Lowercase matching applies only when json.a.m is set and the descriptor kind is
                // Z6.n_2.a.
                val flag = json.a.m && descriptor.c() == Z6.n_2.a
                d7.o_2.d(descriptor, json)
                val length = descriptor.e()
                // Each index maps from every alternative name and, when lowercasing, from its
                // lowercased element name.
                for (i in 0 until length) {
                    val annotationsList = (descriptor.j(i) as Iterable<*>).filterIsInstance<c7.v_2>()
                    val jsonNames = r6.G_2.L(annotationsList) as c7.v_2?
                    if (jsonNames != null) {
                        val alternativeNames = jsonNames.names
                        if (alternativeNames != null) {
                            for (string in alternativeNames) {
                                // Locale.ROOT keeps case conversion independent of the device
                                // locale, for example in Turkish with its dotted I.
                                val j = if (flag) string.lowercase(Locale.ROOT) else string
                                d7.o_2.a(map, descriptor, j, i)
                            }
                        }
                    }
                    // Without lowercasing, the element's own name is not added here.
                    val name = if (flag) descriptor.f(i).lowercase(Locale.ROOT) else null
                    if (name != null) {
                        d7.o_2.a(map, descriptor, name, i)
                    }
                }
                // An empty result returns r6.T_2.d() instead of the new map.
                return if (map.isEmpty()) r6.T_2.d() else map
            }
        }
    }
}
