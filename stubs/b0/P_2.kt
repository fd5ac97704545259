// Stands in for the R8-obfuscated name of compose-ui's androidx.compose.ui.graphics.vector.VectorPainter (b0.P_2).
package b0

typealias P_2 = androidx.compose.ui.graphics.vector.VectorPainter
