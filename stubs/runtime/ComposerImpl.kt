// Stands in for runtime.ComposerImpl, an invented readable name of androidx.compose.runtime.ComposerImpl
// in the decompiled code: a typealias of the real Composer (Compose hands its own composer in), with
// the readable members the code calls as extensions (callers import runtime.*).
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

typealias ComposerImpl = Composer

/** skipping */
fun Composer.isSkipping(): Boolean = skipping

/** end(isNode): endNode for a node, else endReplaceableGroup */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** endGroup(isNode): the same end, under the name some files use */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** currentCompositionLocalMap */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** rememberedValue, read as the next slot */
fun Composer.nextSlot(): Any? = rememberedValue()
