// Stands in for the R8-obfuscated name of androidx.compose.material.ResistanceConfig (E.Q1_2).
package E

typealias Q1_2 = androidx.compose.material.ResistanceConfig
