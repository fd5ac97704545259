// Stands in for m0.j_2, the type of ComposeUiNode's setters in the decompiled layouts (a
// ComposeUiNode.(T) -> Unit; the node type is internal to Compose, so it stands as a Function2).
package m0

typealias j_2 = Function2<*, *, *>
