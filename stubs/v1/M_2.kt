// Stands in for the R8-obfuscated name of androidx.navigation.NavType.SerializableType (v1.M_2).
package v1

typealias M_2<D> = androidx.navigation.NavType.SerializableType<D>
