// Stands in for the R8-obfuscated name of androidx.navigation.NavType.EnumType (v1.I_2).
package v1

typealias I_2<D> = androidx.navigation.NavType.EnumType<D>
