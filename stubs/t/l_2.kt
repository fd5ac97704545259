// Stands in for the R8-obfuscated name of androidx.compose.foundation.interaction.InteractionSource (t.l_2).
package t

typealias l_2 = androidx.compose.foundation.interaction.InteractionSource
