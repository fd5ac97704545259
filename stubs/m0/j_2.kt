// Stands in for the R8-obfuscated type of ComposeUiNode's setters (m0.j_2), e.g.
// SetCompositeKeyHash: a Function2.
package m0

typealias j_2 = Function2<*, *, *>
