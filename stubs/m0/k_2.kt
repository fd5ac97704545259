// Stands in for m0.k_2, the type of ComposeUiNode's node constructor in the decompiled layouts
// (a () -> ComposeUiNode; the node type is internal to Compose, so it stands as a Function0).
package m0

typealias k_2 = Function0<*>
