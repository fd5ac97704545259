// Stands in for the R8-obfuscated name of androidx.compose.runtime.Composer.Companion (H.q0_2), the
// type of H.C_2.a.
package H

typealias q0_2 = androidx.compose.runtime.Composer.Companion
