// Stands in for the R8-obfuscated name of compose-ui's androidx.compose.ui.graphics.vector.VectorGroup (b0.N_2).
package b0

typealias N_2 = androidx.compose.ui.graphics.vector.VectorGroup
