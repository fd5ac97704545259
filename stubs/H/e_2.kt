// Stands in for the R8-obfuscated name of androidx.compose.runtime.Applier (H.e_2), used in the
// decompiled `applier !is H.e_2` checks of ComposeNode.
package H

typealias e_2 = androidx.compose.runtime.Applier<*>
