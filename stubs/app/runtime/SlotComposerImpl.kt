// Stands in for app.runtime.SlotComposerImpl, an invented readable name of androidx.compose.runtime.ComposerImpl:
// a typealias of the real Composer, with the readable members the code calls as extensions
// (callers import app.runtime.*).
package app.runtime

import androidx.compose.runtime.Composer

typealias SlotComposerImpl = Composer

/** startReplaceableGroup */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** end(isNode): endNode for a node, else endReplaceableGroup */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
