// Stands in for the R8-obfuscated name of androidx.navigation.NavGraphBuilder (v1.A_2).
package v1

typealias A_2 = androidx.navigation.NavGraphBuilder
