/*
 * Packs four Compose content blocks behind one entry point, J(receiver, composer, changed), which
 * picks a block by kind and reads its inputs from five Any? fields that each branch casts back.
 * Kinds 0 and 1 wire a shared coroutine scope and scaffold state into LaunchAction and other
 * callbacks: kind 0 does so around bottomSheetContent inside a box, and kind 1 around MainScreen
 * plus a BackHandler. Kind 2 builds a box whose swipe modifier comes from a dismiss state, a
 * direction set and a thresholds factory, and the box holds a row of start content and an offset
 * row of end content. Any other kind returns the receiver modifier wrapped with a click handler,
 * while the first three kinds return Unit.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.account

import androidx.compose.runtime.asComposable

import F0.*
import E.*
import u.*
import H.*
import androidx.compose.material.ResistanceConfig
import E.S2_2
import E.W2_2
import app.account.LaunchAction
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.b
import androidx.compose.runtime.Composable
import app.ui.dialog2.MainScreen
import app.ui.dialog2.bottomSheetContent
import pl.mirilix.player.viewmodels.MainViewModel
import ui.layout.l0_2

// The captured values depend on kind: 0 and 1 render the scaffold parts, 2 the swipeable row, 3 the clickable modifier.
class ScaffoldContentLambda : E6.p_2<Any?>, D6.c_2 {
    /**
     * Picks the branch in J. Kinds 0 and 2 can come only from the six-argument constructor and any
     * value above 2 runs the Modifier branch.
     */
    private val kind: Int
    /**
     * Stores the coroutine scope for kinds 0, 1 and 3 and the W7.e_2 dismiss state for kind 2. The
     * other four fields change type by kind in the same way, so a value of the wrong type fails at
     * the branch's cast.
     */
    private val scopeOrDismissState: Any?
    private val contextOrEndContent: Any?
    private val sheetStateOrThresholds: Any?
    private val modelOrDirections: Any?
    private val navOrStartContent: Any?

    constructor(scope: kotlinx.coroutines.CoroutineScope, context: Context, first: MutableState<Any?>, state: androidx.compose.foundation.lazy.LazyListState, second: MutableState<Any?>) : super(3) {
        // Fixes kind 3, so J takes its last branch, which casts the receiver to Modifier and
        // composerObject to H.B_2 and returns the wrapped modifier.
        kind = 3
        scopeOrDismissState = scope
        contextOrEndContent = context
        sheetStateOrThresholds = first
        modelOrDirections = state
        navOrStartContent = second
    }

    /**
     * The parameter order differs from the field order: callers pass the scaffold state or
     * thresholds factory, the model or direction set, the scope or dismiss state, the nav
     * controller or start content, the context or end content, and finally kind. Kind 0 expects
     * E.f0_2, MainViewModel, CoroutineScope, v1.C_2 and Context. Kind 2 expects a Function1, a Set
     * holding DismissDirection values, a W7.e_2 and two content functions.
     */
    constructor(
        sheetStateOrThresholds: Any?,
        modelOrDirections: Any?,
        scopeOrDismissState: Any?,
        navOrStartContent: Any?,
        contextOrEndContent: Any?,
        kind: Int
    ) : super(3) {
        this.kind = kind
        this.sheetStateOrThresholds = sheetStateOrThresholds
        this.modelOrDirections = modelOrDirections
        this.scopeOrDismissState = scopeOrDismissState
        this.navOrStartContent = navOrStartContent
        this.contextOrEndContent = contextOrEndContent
    }

    /**
     * Kind 1 supplies both nav controllers, the model, the scaffold state and the scope for
     * MainScreen.
     */
    constructor(
        navController: v1.C_2,
        innerNavController: v1.C_2,
        model: MainViewModel,
        scaffoldState: E.f0_2,
        scope: kotlinx.coroutines.CoroutineScope
    ) : super(3) {
        // The fields are filled crosswise: innerNavController goes into contextOrEndContent and
        // scaffoldState into sheetStateOrThresholds, which matches the casts in the kind 1 branch
        // of J.
        kind = 1
        navOrStartContent = navController
        contextOrEndContent = innerNavController
        modelOrDirections = model
        sheetStateOrThresholds = scaffoldState
        scopeOrDismissState = scope
    }

    override fun J(receiver: Any?, composerObject: Any?, changedObject: Any?): Any? {
        val topStart = S.a_2.C
        // This value is compared by identity with what composerImpl.J() returns. A match makes the
        // kind 2 thresholds and offset steps and the kind 3 interaction-source step build a new
        // value instead of using the result of J().
        val empty = H.l_2.C
        val zero: Int = 0
        val modifier = S.m_2.c
        return when (kind) {
            0 -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = (changedObject as Number).toInt()
                // Worked case: changed 16 gives 16 and 0x51 = 16, so if G() also returns true only
                // a0() runs and no box is built. Changed 17 gives 17, so the box and
                // bottomSheetContent are composed.
                if ((changed and 0x51) == 16 && (composer as H.B_2).G()) {
                    (composer as H.B_2).a0()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                    val scaffoldState = sheetStateOrThresholds as E.f0_2
                    val model = modelOrDirections as MainViewModel
                    val scope = scopeOrDismissState as kotlinx.coroutines.CoroutineScope
                    val navController = navOrStartContent as v1.C_2
                    val context = contextOrEndContent as Context
                    val composerImpl = composer as H.B_2
                    composerImpl.g0(733328855)
                    val measurePolicy = u.q_2.c(topStart, false, composerImpl)
                    composerImpl.g0(-1323940314)
                    val compositeKeyHash = composerImpl.N
                    val localMap = composerImpl.o()
                    val nodeConstructor = m0.l_2.b
                    val content = androidx.compose.ui.layout.a_2.l(boxModifier)
                    // Unless the applier is an androidx.compose.runtime.Applier, I() runs and a NullPointerException is
                    // thrown before any node is created.
                    if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    // M chooses the path: when M is true a node is made from nodeConstructor
                    // through n, and otherwise v0 runs. Both paths then set the measure policy and
                    // locals through P1.H_2.g0.
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.v0()
                    }
                    P1.H_2.g0(composerImpl, measurePolicy, m0.l_2.f)
                    P1.H_2.g0(composerImpl, localMap, m0.l_2.e)
                    val setCompositeKeyHash = m0.l_2.i
                    // c.b_2.v runs only when M is true or composerImpl.J() differs from
                    // compositeKeyHash, which kind 0 reads from field N.
                    if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                        c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    content.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, zero)
                    composerImpl.g0(2058660585)
                    // bottomSheetContent gets three callbacks: LaunchAction mode 0, RadioContentLambda case 1 (which also needs
                    // navController), and p.a_2 mode 8 (which needs model and context).
                    (@Composable {
                    bottomSheetContent(
                        scaffoldState.b,
                        model,
                        LaunchAction(scope, scaffoldState, 0) as () -> Unit,
                        app.radio.ui.RadioContentLambda(scope, scaffoldState, navController, 1) as (app.model.Program, app.model.Podcast) -> Unit,
                        p.a_2(scope, model, context, scaffoldState, 8)
                    )
                    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 64)
                    // This call comes after bottomSheetContent, so the sheet content is composed
                    // between the box setup and this closing c.b_2.x.
                    c.b_2.x(composerImpl, false, true, false, false)
                }
                // Kinds 0 to 2 return Unit whether they composed their content or took the a0()
                // path.
                Unit
            }
            1 -> {
                val composer = composerObject as androidx.compose.runtime.Composer
                val changed = (changedObject as Number).toInt()
                // This is the same 0x51 test as in kind 0: with changed 16 and G() true, neither
                // MainScreen nor the back handler is composed on this pass.
                if ((changed and 0x51) == 16 && (composer as H.B_2).G()) {
                    (composer as H.B_2).a0()
                } else {
                    val navController = navOrStartContent as v1.C_2
                    val innerNavController = contextOrEndContent as v1.C_2
                    val model = modelOrDirections as MainViewModel
                    val scope = scopeOrDismissState as kotlinx.coroutines.CoroutineScope
                    val scaffoldState = sheetStateOrThresholds as E.f0_2
                    // LaunchAction modes 1 and 2 go to MainScreen, and mode 3 to the back handler below.
                    // All of them share the same scope and scaffold state.
                    MainScreen(
                        navController,
                        innerNavController,
                        model,
                        LaunchAction(scope, scaffoldState, 1),
                        LaunchAction(scope, scaffoldState, 2),
                        composer,
                        584
                    )
                    // Visibility is read from scaffoldState.b.d() each time this branch runs, so
                    // the back handler follows that value.
                    val visible = scaffoldState.b.d()
                    (@Composable { BackHandler(visible, LaunchAction(scope, scaffoldState, 3) as () -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
                }
                Unit
            }
            2 -> {
                // Only kind 2 uses the receiver as a scope, and its b property yields maxWidth
                // through F0.a_2.h, which later becomes the first ResistanceConfig argument.
                val constraintsScope = receiver as androidx.compose.foundation.layout.c_2
                val composer = composerObject as androidx.compose.runtime.Composer
                var changed = (changedObject as Number).toInt()
                // When the 0xe bits are clear, they are filled from f(constraintsScope), with 4 if
                // it returns true and 2 otherwise. A caller value with any of those bits set is
                // kept as it is.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as H.B_2).f(constraintsScope)) 4 else 2)
                }
                // Worked case: changed 18 gives 18 and 0xe = 2, so it is kept, and 18 and 0x5b =
                // 18, so with G() true only a0() runs. Changed 0 becomes 4 or 2, neither of which
                // masks to 18, so the box is composed.
                if ((changed and 0x5b) == 18 && (composer as H.B_2).G()) {
                    (composer as H.B_2).a0()
                } else {
                    val maxWidth = F0.a_2.h(constraintsScope.b)
                    val composerImpl = composer as H.B_2
                    // isRtl compares the direction read through composerImpl.l with Rtl and is
                    // passed as the last W2_2 argument.
                    val isRtl = composerImpl.l(androidx.compose.ui.platform.i0_2.k) == androidx.compose.ui.unit.LayoutDirection.Rtl
                    composerImpl.g0(-620831911)
                    val thresholdsFactory = sheetStateOrThresholds as Function1<*, *>
                    val factoryChanged = composerImpl.f(thresholdsFactory)
                    var thresholds = composerImpl.J()
                    // A new l0_2(14, thresholdsFactory) is built and handed to t0 when
                    // f(thresholdsFactory) is true or J() returns empty, and otherwise the result
                    // of J() is used. Either value must cast to Function2.
                    if (factoryChanged || thresholds === empty) {
                        thresholds = l0_2(14, thresholdsFactory)
                        composerImpl.t0(thresholds)
                    }
                    val thresholdsFunction = thresholds as Function2<*, *, *>
                    // This t(false) pairs with the g0 call above, so the pair brackets only the
                    // thresholds lookup.
                    composerImpl.t(false)
                    val directions = modelOrDirections as Set<*>
                    val endToStart = androidx.compose.material.DismissDirection.EndToStart
                    // Worked case: directions {StartToEnd} gives startFactor 20 and endFactor 10.
                    // With both directions each factor is 10, and with neither both factors are
                    // 20.
                    val startFactor = if (directions.contains(endToStart)) 10.0f else 20.0f
                    val startToEnd = androidx.compose.material.DismissDirection.StartToEnd
                    val endFactor = if (directions.contains(startToEnd)) 10.0f else 20.0f
                    val localDensity = androidx.compose.ui.platform.i0_2.e
                    val density = composerImpl.l(localDensity) as F0.b_2
                    val anchorDistance = 80f
                    val endAnchor = density.B(anchorDistance)
                    val startAnchor = (composerImpl.l(localDensity) as F0.b_2).B(anchorDistance)
                    // The map starts from 0.0f mapped to Default. StartToEnd adds density.B(80f)
                    // mapped to DismissedToEnd, and EndToStart adds the negated value mapped to
                    // DismissedToStart, so an empty set leaves only the 0 anchor.
                    val anchors = r6.T_2.g(Pair(0.0f, androidx.compose.material.DismissValue.Default))
                    if (directions.contains(startToEnd)) {
                        anchors.put(endAnchor, androidx.compose.material.DismissValue.DismissedToEnd)
                    }
                    if (directions.contains(endToStart)) {
                        anchors.put(-startAnchor, androidx.compose.material.DismissValue.DismissedToStart)
                    }
                    // maxWidth, startFactor and endFactor go into ResistanceConfig in that order.
                    val resistance = ResistanceConfig(maxWidth.toFloat(), startFactor, endFactor)
                    val dismissState = scopeOrDismissState as W7.e_2
                    val velocityThreshold = S2_2.b
                    // W2_2 combines velocityThreshold, resistance, dismissState, anchors,
                    // thresholdsFunction, true and isRtl, and E0.i_2.W applies the result to
                    // modifier. The resulting swipeModifier is used only by the outer box and by
                    // neither row.
                    val swipeModifier = E0.i_2.W(
                        modifier,
                        androidx.compose.ui.platform.r_2.U,
                        W2_2(velocityThreshold, null, resistance, dismissState, anchors, thresholdsFunction, true, isRtl)
                    )
                    // Both contents are cast to three-argument functions, and each is later called
                    // with the row scope, the composer and 6.
                    val startContent = navOrStartContent.asComposable<Function3<Any?, Any?, Any?, Any?>>()
                    val endContent = contextOrEndContent.asComposable<Function3<Any?, Any?, Any?, Any?>>()
                    composerImpl.g0(733328855)
                    val boxPolicy = u.q_2.c(topStart, false, composer)
                    composerImpl.g0(-1323940314)
                    val boxHash = E6.o_2.D(composer)
                    val boxLocals = composerImpl.o()
                    val nodeConstructor = m0.l_2.b
                    val boxContent = androidx.compose.ui.layout.a_2.l(swipeModifier)
                    // This result is computed once and tested again before the first row and the
                    // offset row, so all three nodes depend on this one check.
                    val validApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                    if (!validApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.v0()
                    }
                    val setMeasurePolicy = m0.l_2.f
                    P1.H_2.g0(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = m0.l_2.e
                    P1.H_2.g0(composer, boxLocals, setLocals)
                    val setCompositeKeyHash = m0.l_2.i
                    if (composerImpl.M || composerImpl.J() != boxHash) {
                        c.b_2.v(boxHash, composerImpl, boxHash, setCompositeKeyHash)
                    }
                    boxContent.J(c.b_2.l(composer, "composer", composer), composer, zero)
                    composerImpl.g0(2058660585)
                    // The first row takes rowModifier, which is built without dismissState, while
                    // only the second row's modifier depends on the dismiss state.
                    val rowModifier = androidx.compose.foundation.layout.b_2.a.b()
                    composerImpl.g0(693286680)
                    val arrangement = u.g_2.a
                    val verticalAlignment = S.a_2.L
                    val rowPolicy = u.d0_2.a(arrangement, verticalAlignment, composer)
                    composerImpl.g0(-1323940314)
                    val rowHash = E6.o_2.D(composer)
                    val rowLocals = composerImpl.o()
                    val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
                    if (!validApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.v0()
                    }
                    P1.H_2.g0(composer, rowPolicy, setMeasurePolicy)
                    P1.H_2.g0(composer, rowLocals, setLocals)
                    if (composerImpl.M || composerImpl.J() != rowHash) {
                        c.b_2.v(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                    }
                    rowContent.J(c.b_2.l(composer, "composer", composer), composer, zero)
                    composerImpl.g0(2058660585)
                    val rowScope = u.f0_2.a
                    // Start content is composed inside the first row, and the following c.b_2.x
                    // ends that row before the offset row begins.
                    startContent(rowScope, composer, 6)
                    c.b_2.x(composerImpl, false, true, false, false)
                    composerImpl.g0(-1417803817)
                    val stateChanged = composerImpl.f(dismissState)
                    var offset = composerImpl.J()
                    // As in the thresholds step, Z6.h_2(9, dismissState) is built and handed to t0
                    // when f(dismissState) is true or J() returns empty. The value must cast to
                    // Function1 for layout.a_2.o.
                    if (stateChanged || offset === empty) {
                        offset = Z6.h_2(9, dismissState)
                        composerImpl.t0(offset)
                    }
                    val offsetFunction = offset as Function1<*, *>
                    composerImpl.t(false)
                    val offsetModifier = androidx.compose.foundation.layout.a_2.o(modifier, offsetFunction)
                    composerImpl.g0(693286680)
                    val offsetRowPolicy = u.d0_2.a(arrangement, verticalAlignment, composer)
                    composerImpl.g0(-1323940314)
                    val offsetRowHash = E6.o_2.D(composer)
                    val offsetRowLocals = composerImpl.o()
                    val offsetRowContent = androidx.compose.ui.layout.a_2.l(offsetModifier)
                    if (!validApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.v0()
                    }
                    P1.H_2.g0(composer, offsetRowPolicy, setMeasurePolicy)
                    P1.H_2.g0(composer, offsetRowLocals, setLocals)
                    if (composerImpl.M || composerImpl.J() != offsetRowHash) {
                        c.b_2.v(offsetRowHash, composerImpl, offsetRowHash, setCompositeKeyHash)
                    }
                    offsetRowContent.J(c.b_2.l(composer, "composer", composer), composer, zero)
                    composerImpl.g0(2058660585)
                    endContent(rowScope, composer, 6)
                    // Two c.b_2.x calls follow the end content: the first ends the offset row and
                    // the second ends the outer box that carries swipeModifier.
                    c.b_2.x(composerImpl, false, true, false, false)
                    c.b_2.x(composerImpl, false, true, false, false)
                }
                Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so receiver must be a Modifier and
                // composerObject an H.B_2, and changedObject is not read.
                val target = receiver as androidx.compose.ui.Modifier
                val composerImpl = composerObject as H.B_2
                // The two g0 calls opened here are matched by two t(false) calls, one after the
                // interaction-source lookup and one after the modifier is built.
                composerImpl.g0(1754074379)
                composerImpl.g0(-401617657)
                val remembered = composerImpl.J()
                // The interaction source is the result of J() unless that result is empty, in
                // which case c.b_2.t(composerImpl) supplies it. Either value must cast to t.m_2.
                val interactionSource = (if (remembered === empty) c.b_2.t(composerImpl) else remembered) as t.m_2
                composerImpl.t(false)
                // target is wrapped with the interaction source, null and false arguments, the
                // click action and 28, and the wrapped modifier becomes this branch's return value
                // instead of Unit.
                val clickableModifier = androidx.compose.foundation.a_2.j(
                    target,
                    interactionSource,
                    null,
                    false,
                    null,
                    // The click's action H0.f_2(scope, context, first, state, second, 2) is named
                    // nowhere else and no caller builds kind 3, so nothing tells what it does.
                    { error("H0.f_2 is not written") },
                    28
                )
                composerImpl.t(false)
                clickableModifier
            }
        }
    }
}
