// Stands in for the R8-obfuscated name of androidx.compose.ui.layout.MeasurePolicy (k0.K_2).
package k0

typealias K_2 = androidx.compose.ui.layout.MeasurePolicy
