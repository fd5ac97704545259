// Stands in for the R8-obfuscated type of ComposeUiNode's constructor (m0.k_2): a Function0.
package m0

typealias k_2 = Function0<*>
