// Stands in for the R8-obfuscated name of androidx.compose.runtime.ComposerImpl (H.B_2) and the
// obfuscated members the decompiled code calls on it. Compose hands its own composer into the
// decompiled code, so the name is a typealias of the real Composer and each member an extension
// calling the real one. Callers import H.* for the members.
@file:Suppress("NOTHING_TO_INLINE", "unused")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package H

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias B_2 = Composer

/** startReplaceableGroup */
fun Composer.g0(key: Int) = startReplaceableGroup(key)

/** startRestartGroup */
fun Composer.h0(key: Int): Composer = startRestartGroup(key)

/** end(isNode): endNode for a node, else endReplaceableGroup */
fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** endReplaceableGroup */
fun Composer.w() = endReplaceableGroup()

/** endNode */
fun Composer.v() = endNode()

/** endRestartGroup */
fun Composer.x(): ScopeUpdateScope? = endRestartGroup()

/** ScopeUpdateScope.updateScope, written as the assignment `scope.d = block`. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("updateScope block is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** rememberedValue */
fun Composer.J(): Any? = rememberedValue()
fun Composer.V(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.t0(value: Any?) = updateRememberedValue(value)
fun Composer.s0(value: Any?) = updateRememberedValue(value)

/** inserting */
val Composer.M: Boolean get() = inserting
fun Composer.F(): Boolean = inserting

/** compoundKeyHash */
val Composer.N: Int get() = compoundKeyHash

/** applier */
val Composer.a: Applier<*> get() = applier
fun Composer.B(): Applier<*> = applier

/** currentCompositionLocalMap */
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.C(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode / createNode / useNode */
fun Composer.j0() = startReusableNode()
fun Composer.n(factory: Function0<*>) = createNode(factory)
fun Composer.v0() = useNode()

/** apply(value, block) */
@Suppress("UNCHECKED_CAST")
fun Composer.b(value: Any?, block: Function2<*, *, *>) = apply(value, block as Function2<Any?, Any?, Unit>)

/** skipping / skipToGroupEnd */
fun Composer.G(): Boolean = skipping
fun Composer.a0() = skipToGroupEnd()

/** consume(local) */
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

/** changed(value), one name per parameter type as R8 kept them */
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.f(value: Int): Boolean = changed(value)
fun Composer.f(value: Float): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.f(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.d(value: Any?): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.e(value: Any?): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changed(value)

/** ReusableContentHost: startReusableGroup(207, active), deactivateToEndGroup, endReusableGroup */
fun Composer.i0(active: Boolean) = startReusableGroup(207, active)
fun Composer.p(changed: Boolean) = deactivateToEndGroup(changed)
fun Composer.y() = endReusableGroup()
