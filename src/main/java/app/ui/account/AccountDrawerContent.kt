/*
 * Each instance is a three-argument lambda. One of three constructors fills its six Any? fields,
 * and the variant fixed there decides how invoke reads them back. Variants 0 and 1 treat the
 * arguments as column scope, composer and change flags and hand off to drawContent. Variant 2
 * treats them as a modifier and composer and returns a new modifier. drawContent switches on
 * variant again, emits a column through B_2 calls, then fills it with either the removal form or
 * one J4.b_2.s call. Field names do not describe their contents; the casts rely only on each
 * constructor's assignment order.
 */
package app.ui.account

import E.*
import H.*
import android.content.Context
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.UriHandler
import B.d0_2
import B.e0_2
import B.n0_2
import E.Y3_2
import E.a4_2
import E.b4_2
import androidx.compose.material.DrawerState
import H.B_2
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import P1.H_2
import X.q_2
import Z6.h_2
import app.ui.dialog2.i0_2
import app.model.Account
import com.google.android.exoplayer2.offline.Download
import app.model.v0_2
import app.model.y0_2
import kotlin.jvm.internal.Lambda
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import ui.layout.g_2
import ui.layout.v_2
import androidx.compose.foundation.layout.ColumnScope
import v1.C_2

/**
 * Composable bodies chosen by [variant]: 0 draws the account removal column,
 * 1 draws the account bottom drawer column, 2 builds a clickable modifier.
 */
internal class AccountDrawerContent : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set once per constructor to 0, 1 or 2. invoke and drawContent both switch on it, and
     * drawContent sends every non-zero value to the branch that reads variant 1's fields.
     */
    val variant: Int
    /**
     * These fields are untyped slots. For example, variant 0 keeps focus in viewModel and
     * removeViewModel in context, while variant 2 keeps a Download in navigator. Each read site
     * casts back to the type its own constructor stored, so moving an assignment without its cast
     * gives a ClassCastException.
     */
    val callback: Any?
    val model: Any?
    val uiState: Any?
    val navigator: Any?
    val viewModel: Any?
    val context: Any?

    constructor(onBack: Function0<*>, inputState: State<*>, focus: androidx.compose.ui.focus.FocusManager, removeViewModel: RemoveViewModel, onRemoved: Function0<*>, context: Context) : super(3) {
        // super(3) gives the arity matching Function3. Variant 0 layout: callback=onBack,
        // model=onRemoved, uiState=context, navigator=inputState, viewModel=focus,
        // context=removeViewModel.
        this.variant = 0
        this.callback = onBack
        this.navigator = inputState
        this.viewModel = focus
        this.context = removeViewModel
        this.model = onRemoved
        this.uiState = context
    }

    constructor(selection: Account?, scope: CoroutineScope, context: Context, accountViewModel: AccountViewModel, controller: C_2, drawerState: DrawerState) : super(3) {
        // Variant 1 layout: callback=selection (may be null), model=scope, uiState=context,
        // navigator=accountViewModel, viewModel=controller, context=drawerState.
        this.variant = 1
        this.callback = selection
        this.model = scope
        this.uiState = context
        this.navigator = accountViewModel
        this.viewModel = controller
        this.context = drawerState
    }

    constructor(action: Function0<*>, mainViewModel: MainViewModel, firstState: Download, secondState: y0_2, thirdState: app.model.Author, fourthState: v0_2) : super(3) {
        // Variant 2 layout: callback=action, model=mainViewModel, navigator=firstState,
        // viewModel=secondState, context=thirdState, uiState=fourthState. invoke hands all six to
        // r8.i_2 in this constructor order.
        this.variant = 2
        this.callback = action
        this.model = mainViewModel
        this.navigator = firstState
        this.viewModel = secondState
        this.context = thirdState
        this.uiState = fourthState
    }

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // Arguments arrive untyped, and the casts below throw if a caller passes another type;
        // changed must be a Number. The result is Unit for variants 0 and 1 and the built modifier
        // otherwise.
        return when (this.variant) {
            0 -> {
                drawContent(receiver as ColumnScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                Unit
            }
            1 -> {
                drawContent(receiver as ColumnScope, composer as androidx.compose.runtime.Composer, (changed as Number).toInt())
                Unit
            }
            else -> {
                // Reached by any variant other than 0 or 1. The receiver is the modifier to
                // extend.
                val modifier = receiver as androidx.compose.ui.Modifier
                val impl = composer as B_2
                (changed as Number).toInt()
                impl.g0(1754074379)
                val composerKey = H.C_2.a
                // The two impl.g0 calls in this branch are matched by the two impl.t(false) calls
                // below, keeping their counts equal.
                impl.g0(-401617657)
                val remembered = impl.J()
                // impl.J() is reused unless it is identical to H.l_2.C, in which case
                // c.b_2.t(impl) supplies the value. Either way it is cast to t.m_2.
                val interactionSource = (if (remembered === H.l_2.C) c.b_2.t(impl) else remembered) as t.m_2
                impl.t(false)
                // Extends modifier with that interaction source and a click target that r8.i_2
                // builds from all six stored fields.
                val clickableModifier = androidx.compose.foundation.a_2.j(
                    modifier, interactionSource, null, false, null,
                    r8.i_2(callback as Function0<*>, model as MainViewModel, navigator as Download, viewModel as y0_2, context as app.model.Author, uiState as v0_2),
                    28
                )
                impl.t(false)
                clickableModifier
            }
        }
    }

    /**
     * Both branches run the same sequence: an early-return check, the impl.g0 keys, a measure
     * policy from an alignment, impl.n or impl.v0, the H_2.g0 pair, a key-hash write, content.J,
     * then the children and c.b_2.x.
     */
    fun drawContent(columnScope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Always 0; it is the only flag value content.J receives in either branch.
        val changedFlags: Int = 0
        val modifierCompanion = S.m_2.c
        when (this.variant) {
            0 -> {
                // Returns early only when the 0x51 bits of changed equal exactly 16 and impl.G()
                // is true, after calling impl.a0. Example: changed 16 or 18 masks to 16, so G() is
                // consulted; changed 17 masks to 17 and always draws.
                if ((changed and 0x51) == 16) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                val composerKey = H.C_2.a
                // Called before any column calls, with the onBack callback from the callback slot.
                E0.i_2.M(48, 0, composer, callback as Function0<*>, true)
                // The column modifier starts from d_2.c(modifierCompanion) and takes 20f and 0.0f
                // through a_2.t; alignment S.a_2.P then feeds the measure policy.
                val paddedModifier = androidx.compose.foundation.layout.a_2.t(d_2.c(modifierCompanion), 20f, 0.0f, 2)
                val horizontalAlignment = S.a_2.P
                // The slots are cast back using variant 0's layout, so any mismatch throws before
                // the column is opened.
                val inputState = navigator as State<Any?>
                val focus = viewModel as androidx.compose.ui.focus.FocusManager
                val removeViewModel = context as RemoveViewModel
                val onRemoved = model as Function0<*>
                val appContext = uiState as Context
                val impl = composer as B_2
                impl.g0(-483455358)
                val verticalArrangement = g_2.a
                val measurePolicy = v_2.a(horizontalAlignment, impl)
                impl.g0(-1323940314)
                val compositeKeyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = m0.l_2.b
                val content = androidx.compose.ui.layout.a_2.l(paddedModifier)
                // A composer holding anything other than an androidx.compose.runtime.Applier ends here with a
                // NullPointerException.
                if (impl.a !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.v0()
                }
                H_2.g0(impl, measurePolicy, m0.l_2.f)
                H_2.g0(impl, localMap, m0.l_2.e)
                val setKeyHash = m0.l_2.i
                // When impl.M is true the key hash is always written. Otherwise it is written only
                // when impl.J() differs from compositeKeyHash.
                if (impl.M || impl.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                content.J(c.b_2.m(impl, "composer", impl), impl, changedFlags)
                impl.g0(2058660585)
                // Children run 16f, title, 8f, message, 17f, text field, 17f, button; each gap
                // value goes through d_2.e into a_2.d.
                androidx.compose.foundation.layout.a_2.d(d_2.e(modifierCompanion, 16f), impl)
                // Title and message share textColor, E0.m_2(3) and the 3456/0/65010 flags. They
                // differ in size (30 versus 16 via n4.a_2.A0) and in typography member (b versus
                // c).
                val title = n0_2.T(2131820956, impl)
                val titleSize = n4.a_2.A0(30)
                val typography = b4_2.b
                val titleStyle = (impl.l(typography) as a4_2).b
                val textColor = q_2.c
                Y3_2.b(title, null, textColor, titleSize, null, null, null, 0L, null, E0.m_2(3), 0L, 0, false, 0, 0, null, titleStyle, impl,
                    3456, 0, 65010)
                androidx.compose.foundation.layout.a_2.d(d_2.e(modifierCompanion, 8f), impl)
                val message = n0_2.T(2131820955, impl)
                val messageSize = n4.a_2.A0(16)
                val messageStyle = (impl.l(typography) as a4_2).c
                Y3_2.b(message, null, textColor, messageSize, null, null, null, 0L, null, E0.m_2(3), 0L, 0, false, 0, 0, null, messageStyle,
                    impl, 3456, 0, 65010)
                val spacing = 17f
                androidx.compose.foundation.layout.a_2.d(d_2.e(modifierCompanion, spacing), impl)
                // The input state must hold a non-null String; a null or other value throws here
                // and the field is not drawn.
                val value = inputState.value as String
                // Keyboard actions come from focus via C7.b_2, and keyboard options from e0_2.a(7,
                // 6). Both go to i0_2.A together with value and an h_2 built from removeViewModel.
                val keyboardActions = d0_2(C7.b_2(focus, 5), 62)
                val keyboardOptions = e0_2.a(7, 6)
                i0_2.A(null, value, h_2(6, removeViewModel), 2131820947, 0L, keyboardOptions, keyboardActions, impl, 0, 17)
                androidx.compose.foundation.layout.a_2.d(d_2.e(modifierCompanion, spacing), impl)
                // The button's action bundles removeViewModel, onRemoved and the context taken
                // from the uiState slot.
                M4.b_2.e(2131820951, true, androidx.compose.foundation.ActionLambda(removeViewModel, onRemoved, appContext, 9), impl, 48, 0)
                c.b_2.x(impl, false, true, false, false)
                return
            }
            else -> {
                // Same 0x51 check as the removal branch; this branch serves variant 1 and any
                // other non-zero variant.
                if ((changed and 0x51) == 16) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                val composerKey = H.C_2.a
                val fillModifier = d_2.c(modifierCompanion)
                // selection is the only slot cast as nullable, and the other casts here throw on
                // null.
                val selection = callback as Account?
                val scope = model as CoroutineScope
                val appContext = uiState as Context
                val accountViewModel = navigator as AccountViewModel
                val controller = viewModel as C_2
                val drawerState = context as DrawerState
                val impl = composer as B_2
                impl.g0(-483455358)
                val verticalArrangement = g_2.a
                // Uses alignment S.a_2.O instead of S.a_2.P, and an unpadded d_2.c modifier.
                val measurePolicy = v_2.a(S.a_2.O, impl)
                impl.g0(-1323940314)
                val compositeKeyHash = impl.N
                val localMap = impl.o()
                val nodeFactory = m0.l_2.b
                val content = androidx.compose.ui.layout.a_2.l(fillModifier)
                // Same applier guard as the removal branch.
                if (impl.a !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.M) {
                    impl.n(nodeFactory)
                } else {
                    impl.v0()
                }
                H_2.g0(impl, measurePolicy, m0.l_2.f)
                H_2.g0(impl, localMap, m0.l_2.e)
                val setKeyHash = m0.l_2.i
                if (impl.M || impl.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
                }
                content.J(c.b_2.m(impl, "composer", impl), impl, changedFlags)
                impl.g0(2058660585)
                // The UriHandler is read through impl.l and passed to u.o_2 along with five
                // captured values.
                val platformLocal = impl.l(androidx.compose.ui.platform.i0_2.o) as UriHandler
                // The first argument is true only when selection is non-null, that is, when an
                // account is selected.
                J4.b_2.s(selection != null, u.o_2(scope, appContext, platformLocal, accountViewModel, controller, drawerState, 3), impl, 0)
                c.b_2.x(impl, false, true, false, false)
                return
            }
        }
    }
}
