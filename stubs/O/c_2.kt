// Stands in for O.c_2, the type under which the decompiled layouts hold materializerOf's lambda: a
// typealias of the three-argument function interface D6.c_2 that androidx.compose.ui.layout.a_2.l returns.
package O

typealias c_2 = D6.c_2
