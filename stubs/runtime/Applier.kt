// Stands in for runtime.Applier, an invented readable name of androidx.compose.runtime.Applier, used in
// the decompiled `applier !is Applier` checks of ComposeNode: a typealias of the real interface.
package runtime

typealias Applier = androidx.compose.runtime.Applier<*>
