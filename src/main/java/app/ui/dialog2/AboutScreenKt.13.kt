package app.ui.dialog2

import u.*
import H.*
import E.S2_2
import E.Y3_2
import E.a4_2
import E.b4_2
import H.t1_2
import android.content.Context
import androidx.compose.ui.platform.M0_2
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel

fun u.r_2.Label(
    label: String,
    fontSize: Int,
    textAlign: Int,
    backgroundColor: Long,
    composer: H.m_2,
    changed: Int,
    defaults: Int
) {
    var size = fontSize
    val comp = composer as H.B_2
    comp.h0(-1386947527)
    var dirty: Int
    // Each of the receiver and four parameters owns a 3-bit group in dirty. A set bit in defaults
    // marks that argument as defaulted, so its group is forced and the composer is never asked to
    // compare it.
    if ((defaults and Int.MIN_VALUE) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (comp.f(this)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 1) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (comp.f(label)) 32 else 16
    }
    val fontSizeDefault = defaults and 2
    if (fontSizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (comp.d(size)) 256 else 128
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (comp.d(textAlign)) 2048 else 1024
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (comp.e(backgroundColor)) 16384 else 8192
    }
    // 0xb6db keeps the low two bits of each group, and 9362 is the value 2 in every group. Work is
    // skipped only when all five arguments are reported unchanged and the composer allows
    // skipping.
    if ((0xb6db and dirty) == 9362 && comp.G()) {
        comp.a0()
    } else {
        if (fontSizeDefault != 0) {
            // The default font size is applied only here. The restart lambda below therefore
            // captures the resolved size, not the caller's value.
            size = 6
        }
        val textColor = X.q_2.c
        val modifier: S.p_2 = androidx.compose.foundation.layout.a_2.s(
            this.a(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(S.m_2.c),
                    backgroundColor, X.H_2.a
                ), S.a_2.D
            ), 8, 1
        )
        val letterSpacing = n4.a_2.z0(0.5)
        val fontSizeSp = n4.a_2.A0(size)
        val textStyle: t0.C_2 = (comp.l(b4_2.b) as a4_2).a
        Y3_2.b(
            label, modifier, textColor, fontSizeSp, null, null, null, letterSpacing, null, E0.m_2(textAlign), 0L, 2,
            false, 1, 0, null, textStyle, comp,
            ((dirty shr 3) and 0xe) or 0xc00180 or ((dirty shl 18) and 0x70000000), 3120, 54640
        )
    }
    val scope = comp.x()
    if (scope != null) {
        scope.d = app.player.ui.T_2(this, label, size, textAlign, backgroundColor, changed, defaults)
    }
}

// Reads a zip local file header; timestamps come from the extra field.
fun readZipEntry(source: r7.y_2, entry: a5.t_2?): a5.t_2? {
    val lastModified = E6.D_2()
    // This is seeded from the entry, so the old modification time is kept when the extra field
    // carries none.
    lastModified.C = if (entry != null) entry.g as Long? else null
    val lastAccessed = E6.D_2()
    val created = E6.D_2()
    val signature = source.D()
    // The stream must start with the zip local file header signature, otherwise nothing after it
    // can be trusted.
    if (signature != 67324752) {
        throw IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature))
    }
    source.m(2L)
    val flagsRaw = source.b()
    val flags = flagsRaw.toInt() and 0xffff
    // Bit 0 of the general purpose flags marks an encrypted entry, which cannot be read.
    if ((flagsRaw.toInt() and 1) != 0) {
        throw IOException("unsupported zip: general purpose bit flag=" + toHexString(flags))
    }
    // These 18 bytes are compression method, time, date, CRC-32 and both sizes. None of them are
    // needed here.
    source.m(18L)
    // Lengths are unsigned 16-bit, so a raw short of -1 must become 65535.
    val fileNameLength = source.b().toLong() and 0xffffL
    val extraSize = source.b().toInt() and 0xffff
    source.m(fileNameLength)
    // With no entry to fill in, the name and extra field are still consumed, so the stream is left
    // at the entry data.
    if (entry == null) {
        source.m(extraSize.toLong())
        return null
    }
    readZipExtraFields(source, extraSize, s7.f_2(source, lastModified, lastAccessed, created, 0))
    return a5.t_2(
        entry.b, entry.c, null, entry.e as Long?, created.C as Long?, lastModified.C as Long?,
        lastAccessed.C as Long?
    )
}

fun SelectionGroup(
    selected: Boolean,
    onSelectedChange: Function1<*, *>,
    data: Array<Pair<*, *>>,
    onItemSelected: Function1<*, *>,
    composer: H.m_2,
    changed: Int,
    defaults: Int
) {
    val comp = composer as H.B_2
    comp.h0(-805110783)
    val itemSelected: Function1<*, *>
    if ((defaults and 8) != 0) {
        itemSelected = v7.g_2.C
    } else {
        itemSelected = onItemSelected
    }
    val modifier: S.p_2 = androidx.compose.foundation.layout.d_2.d(S.m_2.c)
    val alignment: S.f_2 = S.a_2.M
    comp.g0(693286680)
    val measurePolicy: k0.K_2 = u.d0_2.a(u.g_2.a, alignment, comp)
    comp.g0(-1323940314)
    val keyHash = comp.N
    val localMap: H.z0_2 = comp.o()
    val nodeFactory: m0.k_2 = m0.l_2.b
    val content: O.c_2 = androidx.compose.ui.layout.a_2.l(modifier)
    if (comp.a !is H.e_2) {
        E6.o_2.I()
        throw NullPointerException()
    }
    comp.j0()
    if (comp.M) {
        comp.n(nodeFactory)
    } else {
        comp.v0()
    }
    P1.H_2.g0(comp, measurePolicy, m0.l_2.f)
    P1.H_2.g0(comp, localMap, m0.l_2.e)
    val setKeyHash: m0.j_2 = m0.l_2.i
    if (comp.M || comp.J() != keyHash) {
        c.b_2.v(keyHash, comp, keyHash, setKeyHash)
    }
    c.b_2.w(0, content, c.b_2.m(comp, "composer", comp), comp, 2058660585)
    E.q0_2.a(
        selected, onSelectedChange, null, true, null, E.I0_2.u(w7.a_2.o, comp, 30), comp,
        (changed and 0xe) or 0xc00 or (changed and 0x70), 20
    )
    comp.g0(-1210342487)
    // The callback is rebuilt when itemSelected is reported changed, or when the composer compares
    // it and finds it different. Otherwise the remembered one is reused.
    val invalid = ((changed and 0x1c00) xor 0xc00) > 2048 && comp.f(itemSelected) || (changed and 0xc00) == 2048
    var remembered = comp.J()
    if (invalid || remembered === H.l_2.C) {
        remembered = app.animation.N_2(10, itemSelected)
        comp.t0(remembered)
    }
    val onSelect = remembered as Function1<*, *>
    // Each group opened above with g0 or h0 must be closed in reverse order. A mismatch corrupts
    // the composition.
    comp.t(false)
    p4.f_2.d(0L, 0, null, null, data, onSelect, comp, 32768, 15)
    comp.t(false)
    comp.t(true)
    comp.t(false)
    comp.t(false)
    val scope = comp.x()
    if (scope != null) {
        scope.d = u.s_2(selected, onSelectedChange, data, itemSelected, changed, defaults)
    }
}

fun String.matchesSearchTerms(content: String, allTermsRequired: Boolean): Boolean {
    if (allTermsRequired) {
        return kotlin.text.x_2.q(this, content, true)
    }
    // Terms are split on single spaces, so any one matching term is enough. With allTermsRequired
    // the whole content is tested as one string.
    for (term in kotlin.text.x_2.K(content, arrayOf(" ")) as List<String>) {
        if (kotlin.text.x_2.q(this, term, true)) {
            return true
        }
    }
    return false
}

fun LoginRoute(
    navController: v1.C_2,
    navigateTo: String?,
    composer: H.m_2,
    changed: Int,
    defaults: Int
) {
    var route: String? = navigateTo
    val comp = composer as H.B_2
    comp.h0(-1963590018)
    if ((defaults and 2) != 0) {
        // A defaulted navigateTo falls back to the login screen route.
        route = "menu_login_screen"
    }
    val uiController = comp.l(androidx.compose.ui.platform.i0_2.o) as M0_2
    ThreeButtonDialog(
        androidx.navigation.compose.r_2(navController, 1), androidx.compose.foundation.U_2(navController, 24, route),
        androidx.navigation.compose.r_2(navController, 2), G7.k_2(navController, uiController, 0), comp, 0
    )
    val scope = comp.x()
    if (scope != null) {
        scope.d = v.m_2(navController, route, changed, defaults, 6)
    }
}

fun K6.c_2.throwSerializerNotFound() {
    var className: String? = (this as E6.h_2).b()
    if (className == null) {
        // A null class name still yields a readable message.
        className = "<local class name not available>"
    }
    val message = "Serializer for class '" + className +
        "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    throw X6.g_2(message)
}

fun AccountRoute(
    navController: v1.C_2,
    accountViewModel: AccountViewModel,
    primaryValue: Int,
    secondaryValue: Int,
    composer: H.m_2,
    changed: Int
) {
    val comp = composer as H.B_2
    comp.h0(627820054)
    val uiController = comp.l(androidx.compose.ui.platform.i0_2.o) as M0_2
    val firstAction = androidx.navigation.compose.r_2(navController, 3)
    val secondAction = androidx.navigation.compose.r_2(navController, 4)
    val controllerAction = D7.b_2(uiController, 1)
    val accountAction = G7.l_2(0, navController, accountViewModel)
    // Shifting by 9 moves the change bits of primaryValue (0x380) to 0x70000 and those of
    // secondaryValue (0x1c00) to 0x380000. These are the groups of the sixth and seventh arguments
    // below.
    val shifted = changed shl 9
    p4.f_2.o(
        firstAction, secondAction, controllerAction, accountAction, null, primaryValue, secondaryValue, comp,
        (0x70000 and shifted) or (shifted and 0x380000), 16
    )
    val scope = comp.x()
    if (scope != null) {
        scope.d = G7.m_2(navController, accountViewModel, primaryValue, secondaryValue, changed)
    }
}

@Throws(IOException::class)
fun Socket.socketSink(): r7.a_2 {
    val timeout = j7.g_2(this)
    val outputStream = getOutputStream()
    val sink = r7.a_2(outputStream, timeout)
    return r7.a_2(timeout, sink)
}

fun PlayerScreen(playerVM: MainViewModel, composer: H.m_2, changed: Int) {
    val comp = composer as H.B_2
    comp.h0(1043040451)
    val dirty = if ((changed and 0xe) == 0) (if (comp.f(playerVM)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && comp.G()) {
        comp.a0()
    } else {
        // The coroutine scope is remembered, so the same scope survives recomposition.
        val remembered = q.l0_2.c(comp, 773894976, -492369756)
        val scopeHolder = if (remembered === H.l_2.C) {
            c.b_2.k(H.Y_2.f(kotlin.coroutines.i_2.C, comp), comp)
        } else {
            remembered
        }
        comp.t(false)
        val coroutineScope: N6.E_2 = (scopeHolder as H.M_2).C
        comp.t(false)
        val initialValue = E.i0_2.Collapsed
        val density = comp.l(androidx.compose.ui.platform.i0_2.e) as F0.b_2
        val sheetState: E.f0_2 = E.d0_2.e(E.d0_2.b(initialValue, density, S2_2.a, E.f_2.E_3), comp, 5)
        val context = comp.l(androidx.compose.ui.platform.P_2.b) as Context
        // This effect is keyed on sheetState.b and restarts whenever that value changes.
        H.Y_2.d(sheetState.b, G7.o_2(sheetState, context, null), comp)
        val navController: v1.C_2 = E0.i_2.E0(arrayOf<v1.Q_2>(), comp)
        val bottomNavController: v1.C_2 = E0.i_2.E0(arrayOf<v1.Q_2>(), comp)
        E.d0_2.a(
            B.n0_2.t(comp, -603065582, G7.t_2(sheetState, playerVM, coroutineScope, bottomNavController, context, 0)),
            null, sheetState, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0, null, false, null, 0.0f,
            0L, 0L, 0L, 0L, 0L,
            B.n0_2.t(comp, -1163676371, G7.t_2(navController, bottomNavController, playerVM, sheetState, coroutineScope)),
            comp, 6, 384, 384, 4190202
        )
    }
    val scope = comp.x()
    if (scope != null) {
        scope.d = animation.L_2(changed, 11, playerVM)
    }
}

fun InputStream.bufferedSource(): r7.b_2 {
    return r7.b_2(this, r7.F_2())
}

fun MainScreen(
    navController: v1.C_2,
    bottomNavController: v1.C_2,
    playerVM: MainViewModel,
    showBigPlayer: Function0<*>,
    hideBigPlayer: Function0<*>,
    composer: H.m_2,
    changed: Int
) {
    val comp = composer as H.B_2
    comp.h0(33726837)
    comp.g0(1890788296)
    // A view model cannot be obtained without a store owner in the composition.
    val owner: androidx.lifecycle.h0_2 = n1.b_2.a(comp)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory: K5.f_2 = J4.b_2.p0(owner, comp)
    comp.g0(1729797275)
    // Only owners of type k_2 supply their own creation extras. All others use the default ones.
    val extras: m1.c_2 = if (owner is androidx.lifecycle.k_2) owner.f() else m1.a_2.b
    val viewModel: androidx.lifecycle.b0_2 = J4.b_2.M1(AccountViewModel::class.java, owner, factory, extras, comp)
    comp.t(false)
    comp.t(false)
    val accountViewModel = viewModel as AccountViewModel
    E0.i_2.t(
        G7.x_2(accountViewModel, 0),
        B.n0_2.t(
            comp, 1251153661,
            androidx.navigation.compose.j_2(
                playerVM, showBigPlayer, accountViewModel, navController, bottomNavController, 2
            )
        ), comp, 48
    )
    val scope = comp.x()
    if (scope != null) {
        scope.d = O.b_2(navController, bottomNavController, playerVM, showBigPlayer, hideBigPlayer, changed, 1)
    }
}

@Throws(IOException::class)
fun Socket.socketSource(): r7.b_2 {
    val timeout = j7.g_2(this)
    val inputStream = getInputStream()
    val source = r7.b_2(inputStream, timeout)
    return r7.b_2(timeout, source)
}

fun OnEventEffect(onEvent: Function2<*, *, *>, composer: H.m_2, changed: Int) {
    val comp = composer as H.B_2
    comp.h0(-201854462)
    val dirty = if ((changed and 0xe) == 0) (if (comp.h(onEvent)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && comp.G()) {
        comp.a0()
    } else {
        // onEvent is held in state so the effect reads the latest callback. The effect itself is
        // keyed only on owner and is not restarted when the callback changes.
        val currentOnEvent: H.o0_2 = Y3.e_2.k0(onEvent, comp)
        val ownerState: t1_2 = Y3.e_2.k0(comp.l(androidx.compose.ui.platform.P_2.d), comp)
        val owner = ownerState.value
        comp.g0(-1224649623)
        val inputsChanged = comp.f(ownerState) or comp.f(currentOnEvent)
        var remembered = comp.J()
        if (inputsChanged || remembered === H.l_2.C) {
            remembered = y7.u_2(ownerState, 0, currentOnEvent)
            comp.t0(remembered)
        }
        val effect = remembered as Function1<*, *>
        comp.t(false)
        H.Y_2.b(owner, effect, comp)
    }
    val scope = comp.x()
    if (scope != null) {
        scope.d = E.A_2(onEvent, changed, 5)
    }
}

fun d7.C_2.throwNonFiniteNumber(result: Number) {
    d7.C_2.n(
        this,
        "Unexpected special floating-point value " + result +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2
    )
    // This is reached only if the call above returns.
    throw NullPointerException()
}
